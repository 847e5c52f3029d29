package selrivio;

import java.io.Serializable;

/**
 * One entry of a module's field list. An entry with c or e set is left out of the list handed to
 * the shared data.
 */
public class ay implements Cloneable, Serializable
{
  public static final long serialVersionUID = 1L;
  
  public FormField a;
  public boolean c;
  public boolean e;
  public String label;
  
  public ay(FormField a, String label)
  {
    this.a = a;
    this.label = label;
  }
  
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException ex)
    {
      throw new InternalError();
    }
  }
}
