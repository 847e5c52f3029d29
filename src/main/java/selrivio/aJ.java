package selrivio;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * A module's field list, saved with the site.
 */
public class aJ implements Serializable
{
  public static final long serialVersionUID = 1L;
  
  public Collection a = new ArrayList();
  
  /**
   * Copies the list and its entries, so that editing the copy leaves this list untouched.
   */
  public Object clone()
  {
    aJ copy = new aJ();
    for (Object entry : a)
    {
      copy.a.add(((ay)entry).clone());
    }
    return copy;
  }
}
