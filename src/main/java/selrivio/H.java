package selrivio;

import java.util.ResourceBundle;

/**
 * Texts and file names of a resource bundle, read by key.
 */
public class H
{
  public ResourceBundle bundle;
  
  public H(String name)
  {
    bundle = ResourceBundle.getBundle(name);
  }
  
  public String c(String key)
  {
    return bundle.getString(key);
  }
}
