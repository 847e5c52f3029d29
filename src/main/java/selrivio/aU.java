package selrivio;

import com.almenix.nfc.api.DAssetManager;

import java.io.File;
import java.io.Serializable;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Base of the modules that the host places on a site. The host saves the site by serializing its
 * modules.
 */
public class aU implements Serializable
{
  public static final long serialVersionUID = 1L;
  /** The modules on the site: they join at onInstall and leave at onFinalize. */
  private static final Collection site = new ArrayList();
  
  public String id;
  public String name;
  /** The name given to onInstall. */
  public String k;
  public Object l;
  public aJ n;
  /** Set by d(): the host saves the site when a module has changed. */
  public transient boolean changed;
  
  public aU(String id)
  {
    this.id = id;
  }
  
  public void setName(String name)
  {
    this.name = name;
  }
  
  public String onInstall(DAssetManager manager, String name)
  {
    k = name;
    site.add(this);
    return name;
  }
  
  public void onFinalize()
  {
    site.remove(this);
  }
  
  /**
   * The module's editor; the base has none.
   */
  public boolean n()
  {
    return false;
  }
  
  /**
   * Returns the shared data stored under this module's id, stored anew when there is none.
   */
  public y e()
  {
    y data = (y)ItemRegistry.get("selrivio", id);
    if (data == null)
    {
      data = new y();
      data.category = "selrivio";
      data.key = id;
      data.store();
    }
    return data;
  }
  
  /**
   * Returns how many modules of the class named className are on the site.
   */
  public int e(String className)
  {
    int count = 0;
    for (Object module : site)
    {
      if (module.getClass().getName().equals(className)) count++;
    }
    return count;
  }
  
  public void d()
  {
    changed = true;
  }
  
  /**
   * Returns the folder of the component's code, ending with a separator.
   */
  public String getNFXCodeBase()
  {
    try
    {
      File base = new File(aU.class.getProtectionDomain().getCodeSource().getLocation().toURI());
      if (base.isFile()) base = base.getParentFile();
      return base.getPath() + File.separator;
    }
    catch (URISyntaxException e)
    {
      throw new IllegalStateException(e);
    }
  }
}
