/*
 * Edits and stores form-field settings through FormsHandlerEditor, with labels and icon keys read
 * from the FormsHandler resource bundle through p(). n() clones the current n and the result of
 * e(), and lets the editor change those clones. When the edit is accepted, n() keeps the edited n
 * and the editor's flag, and stores a list of copied fields through the y object. f() warns and
 * returns false when e gives a positive value for ManagerModule's class name. Serialization
 * carries only a version short and flag.
 */
package com.almenix.nfxcomp.selrivio.module;

import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfc.api.DMessageBox;

import selrivio.FieldChooser;
import selrivio.FormField;
import selrivio.FormsHandlerEditor;
import selrivio.PageIcon;
import selrivio.Resources;
import selrivio.aJ;
import selrivio.aU;
import selrivio.ay;
import selrivio.bq;
import selrivio.y;

import java.awt.Color;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Iterator;

import javax.swing.JFrame;

public class FormsHandlerModule extends aU
{
  public static final long serialVersionUID = -556936736196578557L;
  
  /**
   * Passed into the editor as dlg.flag and read back only when the edit is accepted.
   */
  private boolean flag = false;
  private transient Resources resources;
  // Cached class looked up by loadClass
  public static Class managerModuleClass;

  public FormsHandlerModule()
  {
    super("com.almenix.nfxcomp.formshandler");
    setName("NOF Forms Handler");
    
    n = FieldChooser.defaultList("FORMSHANDLER.FIELD", p());
  }

  public final String a()
  {
    return "formshandler";
  }

  public final Resources p()
  {
    // resources is transient, so it is null after deserialization and gets rebuilt here on first
    // use.
    if (resources == null) resources = new Resources("com.almenix.nfxcomp.selrivio.FormsHandler");
    
    return resources;
  }

  public final String onInstall(DAssetManager manager, String name)
  {
    super.onInstall(manager, name);

    return "NOF Forms Handler";
  }
  
  /**
   * Returns true only when the edit is accepted and stored; a result of -1 from edit, or any
   * Throwable, gives false.
   */
  public final boolean n()
  {
    try
    {
      super.n();
      // The editor works on clones, so a cancelled edit returns before n or flag is changed.
      aJ data = (aJ) n.clone();
      y data2 = (y) e().clone();

      FormsHandlerEditor dlg = new FormsHandlerEditor(this, new JFrame(), q(), data, data2,
        getNFXCodeBase());
      dlg.fieldList.chooser.key = "FORMSHANDLER.FIELD";
      dlg.fieldList.chooser.fill();
      dlg.flag = flag;
      if (dlg.edit() == -1) return false;

      n = data;
      flag = dlg.flag;
      ArrayList list = new ArrayList();
      Iterator it = n.a.iterator();
      while (it.hasNext())
      {
        ay o = (ay) it.next();
        // Entries whose c or e is set, or whose a is null, are left out; each kept field is copied
        // with FormField.copy instead of being shared with n.
        if (!o.c && !o.e && o.a != null)
        {
          list.add(FormField.copy(o.a));
        }
      }
      // The list is handed to data2 before data2.store() runs.
      data2.setFields(list);
      data2.store();
      d();
      return true;
    }
    catch (Throwable ex)
    {
      // The stack trace goes to out9.log, whose path is out9.log appended directly to the code
      // base string; errors while logging are ignored, and the method still returns false.
      try
      {
        File temp = new File(getNFXCodeBase() + "out9.log");
        FileWriter fw = new FileWriter(temp);
        ex.printStackTrace(new PrintWriter(fw));
        fw.close();
      } catch (Exception e) {}
    }
    return false;
  }
  
  public final String k()
  {
    return PageIcon.path("FORMSHANDLERMODULE.PAGE.ICON", getNFXCodeBase(), p());
  }
  
  public final String q()
  {
    return p().getString("label.formshandlermodule.inspector.name");
  }
  
  /**
   * ManagerModule is looked up once and cached in managerModuleClass.
   */
  public final boolean f()
  {
    if (managerModuleClass == null)
    {
      managerModuleClass = loadClass("com.almenix.nfxcomp.selrivio.module.ManagerModule");
    }
    if (e(managerModuleClass.getName()) > 0)
    {
      DMessageBox b = new DMessageBox();
      b.Warning(p().getString("label.formshandlermodule.samewithmanager.error"));
      return false;
    }
    return true;
  }

  private void writeObject(ObjectOutputStream stream) throws IOException
  {
    stream.writeShort(3);
    
    stream.writeBoolean(flag);
  }

  private void readObject(ObjectInputStream stream) throws IOException, ClassNotFoundException
  {
    short version = stream.readShort();

    // flag follows in version 1 streams and from version 3 on. Version 2 keeps the default false.
    if (version == 1 || version >= 3)
    {
      flag = stream.readBoolean();
    }
    
    if (version < 3)
    {
      l = null;
    }
  }
  
  /**
   * Returns values for the first bq field in n.a, or null if there is none. Each color from c[0]
   * and c[1] becomes six lowercase hex digits, two per channel. For example, Color(10, 200, 255)
   * gives 0a, c8 and ff, so 0ac8ff; the padding zero keeps a channel below 16 at two digits. The
   * first element is the field k, not the result of k().
   */
  public final String[] r()
  {
    Iterator it = n.a.iterator();
    while (it.hasNext())
    {
      ay o = (ay) it.next();
      FormField field = o.a;
      if (field instanceof bq)
      {
        Color c[] = ((bq) field).i;
        
        String bgcolor = "";
        if (c[0].getRed() < 16)
        {
          bgcolor += "0";
        }
        bgcolor += Integer.toHexString(c[0].getRed());
        
        if (c[0].getGreen() < 16)
        {
          bgcolor += "0";
        }
        bgcolor += Integer.toHexString(c[0].getGreen());
        
        if (c[0].getBlue() < 16)
        {
          bgcolor += "0";
        }
        bgcolor += Integer.toHexString(c[0].getBlue());
        
        String fontcolor = "";
        if (c[1].getRed() < 16)
        {
          fontcolor += "0";
        }
        fontcolor += Integer.toHexString(c[1].getRed());
        
        if (c[1].getGreen() < 16)
        {
          fontcolor += "0";
        }
        fontcolor += Integer.toHexString(c[1].getGreen());
        
        if (c[1].getBlue() < 16)
        {
          fontcolor += "0";
        }
        fontcolor += Integer.toHexString(c[1].getBlue());
        
        String values[] = 
        {
          k, 
          String.valueOf(((bq) field).a), 
          String.valueOf(((bq) field).b), 
          bgcolor, 
          fontcolor, 
          String.valueOf(((bq) field).d), 
          String.valueOf(((bq) field).f), 
          String.valueOf(((bq) field).h), 
          String.valueOf(((bq) field).e), 
          String.valueOf(((bq) field).n)
        };
        return values;
      }
    }
    return null;
  }
  
  /**
   * A missing class becomes a NoClassDefFoundError with the ClassNotFoundException as its cause;
   * the outer catch passes that error, and any other Throwable, on through rethrow, so no checked
   * exception is declared.
   */
  public static final Class loadClass(String className)
  {
    try
    {
      try
      {
        return Class.forName(className);
      }
      catch (ClassNotFoundException ex)
      {
        throw new NoClassDefFoundError().initCause(ex);
      }
    }
    catch (Throwable ex)
    {
      throw rethrow(ex);
    }
  }

  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // T is erased, so the cast checks nothing and the original throwable propagates unchanged; the
    // RuntimeException return type only lets callers write throw rethrow(ex).
    throw (T) thrown;
  }
  
}
