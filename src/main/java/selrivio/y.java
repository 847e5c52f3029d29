package selrivio;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Data shared by the modules of this component package: the fields handed on by the Forms Handler
 * and a title, edited by the Manager.
 */
public class y extends ObservableItem implements Cloneable
{
  public static final long serialVersionUID = 1L;
  
  public Collection fields = new ArrayList();
  
  public void setFields(Collection list)
  {
    fields = list;
  }
  
  public Object clone()
  {
    try
    {
      y copy = (y)super.clone();
      copy.fields = new ArrayList(fields);
      return copy;
    }
    catch (CloneNotSupportedException e)
    {
      throw new InternalError();
    }
  }
}
