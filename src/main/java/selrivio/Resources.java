package selrivio;

import java.util.ResourceBundle;

/**
 * Texts and file names of a resource bundle, read by key.
 */
public class Resources
{
  public ResourceBundle bundle;
  
  public Resources(String name)
  {
    bundle = ResourceBundle.getBundle(name);
  }
  
  public String getString(String key)
  {
    return bundle.getString(key);
  }
}
