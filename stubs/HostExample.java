/*
 * Installs a Forms Handler, prints its values and opens its editor. When the module is marked
 * changed, it saves and reloads it, then tries a Manager once the Forms Handler is off the site.
 */
import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfxcomp.selrivio.module.FormsHandlerModule;
import com.almenix.nfxcomp.selrivio.module.ManagerModule;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.Arrays;

/**
 * Stands in for the host program: places the modules on a site, opens their editors and saves the
 * site (its modules, serialized) to the file given, or site.ser.
 */
public class HostExample
{
  public static void main(String[] args) throws Exception
  {
    File file = new File(args.length > 0 ? args[0] : "site.ser");
    DAssetManager site = new DAssetManager();
    FormsHandlerModule forms = new FormsHandlerModule();
    System.out.println("Forms Handler may be added: " + forms.f());
    System.out.println("onInstall: " + forms.onInstall(site, "Contact form"));
    System.out.println("q: " + forms.q());
    System.out.println("k: " + forms.k());
    System.out.println("n: " + forms.n());
    System.out.println("r: " + Arrays.toString(forms.r()));
    if (forms.changed)
    {
      try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file)))
      {
        out.writeObject(forms);
      }
      try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file)))
      {
        FormsHandlerModule loaded = (FormsHandlerModule)in.readObject();
        System.out.println("Loaded from " + file + ": " + loaded.k + ", " + loaded.n.a.size()
          + " fields, r: " + Arrays.toString(loaded.r()));
      }
    }
    ManagerModule manager = new ManagerModule();
    System.out.println("Manager may be added: " + manager.f());
    forms.onFinalize();
    if (manager.f())
    {
      System.out.println("onInstall: " + manager.onInstall(site, "Forms manager"));
      System.out.println("n: " + manager.n() + ", title: " + manager.e().title);
    }
    System.exit(0);
  }
}
