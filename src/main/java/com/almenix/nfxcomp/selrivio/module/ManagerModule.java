/*
 * Editor module built with the same id string and name as FormsHandlerModule; it edits only the y
 * object from e(), through ManagerEditor. f() returns false with a warning when e gives a positive
 * value for FormsHandlerModule's class name or AdminModule's class name, and it checks them in
 * that order. Serialization stores just a version short, and streams older than version 3 clear l.
 */
package com.almenix.nfxcomp.selrivio.module;

import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfc.api.DMessageBox;

import selrivio.ManagerEditor;
import selrivio.PageIcon;
import selrivio.Resources;
import selrivio.bo;
import selrivio.y;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JFrame;

public class ManagerModule
  extends bo
{
  public static final long serialVersionUID = -7581854676248736111L;
  // Cached classes looked up by loadClass
  public static Class formsHandlerModuleClass;
  public static Class adminModuleClass;
  
  public ManagerModule()
  {
    super("com.almenix.nfxcomp.formshandler");
    setName("NOF Forms Handler");
  }
  
  public final Resources p()
  {
    // resources is created lazily with the same resource name that FormsHandlerModule uses.
    if (resources == null) { resources = new Resources("com.almenix.nfxcomp.selrivio.FormsHandler");
    }
    return resources;
  }
  
  public final String a()
  {
    return "manager";
  }
  
  public final String onInstall(DAssetManager manager, String name)
  {
    super.onInstall(manager, name);
    
    return "NOF Forms Handler";
  }
  
  public final void onFinalize()
  {
    super.onFinalize();
  }
  
  /**
   * The editor receives a clone of e(); if edit returns -1, the method returns false before store
   * and d run.
   */
  public final boolean n()
  {
    y data = (y) e().clone();
    
    ManagerEditor dlg = new ManagerEditor(new JFrame(), q(), data, getNFXCodeBase());
    if (dlg.edit() == -1) return false;
    
    data.store();
    d();
    return true;
  }
  
  public final String k()
  {
    return PageIcon.path("MANAGERMODULE.PAGE.ICON", getNFXCodeBase(), p());
  }
  
  public final String q()
  {
    return p().getString("label.managermodule.inspector.name");
  }
  
  /**
   * Each class is looked up once and cached in its static field. The AdminModule lookup happens
   * only after the first check passes, and if that class is absent, loadClass throws
   * NoClassDefFoundError out of f().
   */
  public final boolean f()
  {
    if (formsHandlerModuleClass == null)
    {
      formsHandlerModuleClass = loadClass("com.almenix.nfxcomp.selrivio.module.FormsHandlerModule");
    }
    if (e(formsHandlerModuleClass.getName()) > 0)
    {
      DMessageBox b = new DMessageBox();
      b.Warning(p().getString("label.managermodule.samewithformshandler.error"));
      return false;
    }
    if (adminModuleClass == null)
    {
      adminModuleClass = loadClass("com.almenix.nfxcomp.securesite2.module.AdminModule");
    }
    if (e(adminModuleClass.getName()) > 0)
    {
      DMessageBox b = new DMessageBox();
      b.Warning(p().getString("label.managermodule.samewithadmin.error"));
      return false;
    }
    return true;
  }
  
  private void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    stream.writeShort(3);
  }
  
  private void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    short version = stream.readShort();
    
    if (version < 3)
    {
      l = null;
    }
  }
  
  /**
   * Same lookup as FormsHandlerModule.loadClass: a ClassNotFoundException comes out as an
   * unchecked NoClassDefFoundError.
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
    throw (T) thrown;
  }
}
