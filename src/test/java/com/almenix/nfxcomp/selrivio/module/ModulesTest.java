/*
 * Runs the two modules through the calls the host makes: construction, onInstall and onFinalize on
 * one site, placement checks, editors, published values and serialization. The editors block in a
 * modal dialog. For them, answer starts a helper thread before n() is called, waits for the
 * dialog, acts on it and presses a button on the event thread. The site list and the registry are
 * static and outlive each test. So every test that installs a module finalizes it again, which
 * keeps module counts from leaking into other tests.
 */
package com.almenix.nfxcomp.selrivio.module;

import static org.junit.Assert.*;

import com.almenix.nfc.api.DAssetManager;
import com.almenix.nfxcomp.securesite2.module.AdminModule;

import selrivio.FormEntry;
import selrivio.ay;
import selrivio.bq;
import selrivio.y;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.*;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

public class ModulesTest
{
  static final DAssetManager SITE = new DAssetManager();

  /**
   * Collects every descendant depth first, each parent before its children, so the searches below
   * reach components nested inside the dialog's panels.
   */
  static List<Component> all(Container container)
  {
    List<Component> found = new ArrayList<>();
    for (Component child : container.getComponents())
    {
      found.add(child);
      if (child instanceof Container) found.addAll(all((Container)child));
    }
    return found;
  }

  static <T> T first(Container container, Class<T> type)
  {
    // When no component of that type is found, get() throws and the test fails at this point.
    return type.cast(all(container).stream().filter(type::isInstance).findFirst().get());
  }

  static AbstractButton button(Container container, String text, int index)
  {
    List<AbstractButton> found = new ArrayList<>();
    for (Component child : all(container))
    {
      // Check boxes count as well, because they are AbstractButtons. The editor's c and e boxes
      // have empty text, so index picks among them in tree order.
      if (child instanceof AbstractButton && ((AbstractButton)child).getText().equals(text)) found.add((AbstractButton)child);
    }
    return found.get(index);
  }

  /** Waits for the next modal dialog, runs act on it and presses the button named answer. */
  static void answer(Consumer<JDialog> act, String answer)
  {
    // A separate thread is needed because n() shows a modal dialog and blocks the test thread
    // until it closes. That is why answer is called before n().
    new Thread(() ->
    {
      try
      {
        JDialog shown = null;
        while (shown == null)
        {
          // Polls every 100 ms with no limit of its own; the test's timeout ends a wait for a
          // dialog that never appears.
          Thread.sleep(100);
          for (Window window : Window.getWindows())
          {
            if (window instanceof JDialog && window.isShowing()) shown = (JDialog)window;
          }
        }
        JDialog dialog = shown;
        // Acting and clicking on the event dispatch thread keeps the Swing calls on the thread
        // Swing requires.
        SwingUtilities.invokeAndWait(() ->
        {
          act.accept(dialog);
          button(dialog, answer, 0).doClick();
        });
      }
      catch (Exception e)
      {
        // This throw only ends the helper thread. The dialog then stays open and the test fails by
        // its timeout, not here.
        throw new RuntimeException(e);
      }
    }).start();
  }

  static Field flag() throws Exception
  {
    // getDeclaredField finds the field only if FormsHandlerModule itself declares it;
    // setAccessible lets the tests read and set it whatever its access.
    Field flag = FormsHandlerModule.class.getDeclaredField("flag");
    flag.setAccessible(true);
    return flag;
  }

  /**
   * Expects the bundle's FORMSHANDLER.FIELD names in order, then bq, the simple name of the colour
   * field. The later tests' counts (five entries, colour field at index 4) mean four names.
   */
  @Test
  public void newFormsHandlerHoldsTheBundleFieldsAndOneColourField()
  {
    FormsHandlerModule module = new FormsHandlerModule();
    List<String> names = new ArrayList<>();
    for (Object entry : module.n.a)
    {
      Object field = ((ay)entry).a;
      names.add(field instanceof FormEntry ? ((FormEntry)field).name : field.getClass().getSimpleName());
    }
    assertEquals(module.p().getString("FORMSHANDLER.FIELD") + ",bq", String.join(",", names));
  }

  /**
   * e(className) counts modules of that class on the static site, and r()[0] is the name given to
   * onInstall. After both finalize, each count is expected to be back to 0.
   */
  @Test
  public void installPutsModulesOnTheSiteAndFinalizeTakesThemOff()
  {
    FormsHandlerModule forms = new FormsHandlerModule();
    ManagerModule manager = new ManagerModule();
    assertEquals("NOF Forms Handler", forms.onInstall(SITE, "Contact"));
    assertEquals("NOF Forms Handler", manager.onInstall(SITE, "Manager"));
    assertEquals(1, forms.e(ManagerModule.class.getName()));
    assertEquals("Contact", forms.r()[0]);
    forms.onFinalize();
    manager.onFinalize();
    assertEquals(0, forms.e(ManagerModule.class.getName()));
    assertEquals(0, manager.e(FormsHandlerModule.class.getName()));
  }

  /**
   * Warnings reach System.err through DMessageBox here, so the test swaps in a buffer to read
   * them. It expects three refusals, each with its own warning: the Manager beside a Forms
   * Handler, the Forms Handler beside a Manager, and the Manager beside an AdminModule.
   */
  @Test
  public void placementChecksRefuseConflictingModulesWithTheirWarnings()
  {
    FormsHandlerModule forms = new FormsHandlerModule();
    ManagerModule manager = new ManagerModule();
    AdminModule admin = new AdminModule();
    PrintStream err = System.err;
    ByteArrayOutputStream warnings = new ByteArrayOutputStream();
    System.setErr(new PrintStream(warnings, true));
    try
    {
      assertTrue(forms.f());
      assertTrue(manager.f());
      forms.onInstall(SITE, "Contact");
      assertFalse(manager.f());
      assertTrue(warnings.toString().contains(manager.p().getString("label.managermodule.samewithformshandler.error")));
      forms.onFinalize();
      manager.onInstall(SITE, "Manager");
      assertFalse(forms.f());
      assertTrue(warnings.toString().contains(forms.p().getString("label.formshandlermodule.samewithmanager.error")));
      manager.onFinalize();
      admin.onInstall(SITE, "Admin");
      assertFalse(manager.f());
      assertTrue(warnings.toString().contains(manager.p().getString("label.managermodule.samewithadmin.error")));
    }
    finally
    {
      // The finally block takes the admin off the site and restores standard error even when an
      // assertion fails.
      admin.onFinalize();
      System.setErr(err);
    }
  }

  /**
   * Trace: there are five default entries, and adding Subject makes 6. The empty-text button at
   * index 1 is expected to be the first entry's e box, which leaves 5 handed fields with Subject
   * at index 4. Entry 0 is left out, so handed.get(0) belongs to entry 1 and must be a copy of its
   * field, not the same object. Enabled sets the flag, and told expects one change event.
   */
  @Test(timeout = 30000)
  public void formsHandlerEditorOkKeepsTheEditsAndHandsOnTheFields() throws Exception
  {
    FormsHandlerModule module = new FormsHandlerModule();
    List<Object> told = new ArrayList<>();
    module.e().addPropertyChangeListener(told::add);
    answer(dialog ->
    {
      first(dialog, JComboBox.class).setSelectedItem("Subject");
      button(dialog, "Add", 0).doClick();
      button(dialog, "", 1).doClick();
      button(dialog, "Enabled", 0).doClick();
    }, "OK");
    assertTrue(module.n());
    assertEquals(6, module.n.a.size());
    List<Object> entries = new ArrayList<>(module.n.a);
    assertTrue(((ay)entries.get(0)).e);
    assertEquals(true, flag().get(module));
    assertTrue(module.changed);
    assertEquals(1, told.size());
    List<Object> handed = new ArrayList<>(module.e().fields);
    assertEquals(5, handed.size());
    assertEquals("Subject", ((FormEntry)handed.get(4)).name);
    assertNotSame(((ay)entries.get(1)).a, handed.get(0));
  }

  /**
   * Expects the click on the first entry's e box to be lost on Cancel. The module should keep the
   * same list object with e still false, the same shared item and fields, and no change mark.
   */
  @Test(timeout = 30000)
  public void formsHandlerEditorCancelLeavesFieldsAndSharedData()
  {
    FormsHandlerModule module = new FormsHandlerModule();
    Object fields = module.n;
    y shared = module.e();
    Object handed = shared.fields;
    answer(dialog -> button(dialog, "", 1).doClick(), "Cancel");
    assertFalse(module.n());
    assertSame(fields, module.n);
    assertFalse(((ay)module.n.a.iterator().next()).e);
    assertSame(shared, module.e());
    assertSame(handed, module.e().fields);
    assertFalse(module.changed);
  }

  @Test
  public void formsHandlerEditorFailureWritesTheStackTrace() throws Exception
  {
    FormsHandlerModule module = new FormsHandlerModule();
    // With no field list the editor must fail. n() is expected to return false and to write the
    // stack trace to out9.log in the code base folder.
    module.n = null;
    File log = new File(module.getNFXCodeBase() + "out9.log");
    // Deleting first makes sure the line read below was written by this call.
    log.delete();
    assertFalse(module.n());
    try (BufferedReader reader = new BufferedReader(new FileReader(log)))
    {
      assertTrue(reader.readLine().startsWith("java.lang.NullPointerException"));
    }
    log.delete();
  }

  /**
   * Uses one module for both runs: OK writes the typed text into the shared title, and the later
   * Cancel must leave that title as it was.
   */
  @Test(timeout = 30000)
  public void managerEditorOkStoresTheTitleAndCancelLeavesIt()
  {
    ManagerModule manager = new ManagerModule();
    answer(dialog -> first(dialog, JTextField.class).setText("Contact us"), "OK");
    assertTrue(manager.n());
    assertEquals("Contact us", manager.e().title);
    answer(dialog -> first(dialog, JTextField.class).setText("Other"), "Cancel");
    assertFalse(manager.n());
    assertEquals("Contact us", manager.e().title);
  }

  /**
   * k() joins the code base with the icon file name, and q() gives the inspector name.
   */
  @Test
  public void iconPathsAndInspectorNamesComeFromTheBundle()
  {
    FormsHandlerModule forms = new FormsHandlerModule();
    ManagerModule manager = new ManagerModule();
    assertEquals(forms.getNFXCodeBase() + "formshandler.gif", forms.k());
    assertEquals(manager.getNFXCodeBase() + "manager.gif", manager.k());
    assertEquals("Forms Handler", forms.q());
    assertEquals("Forms Manager", manager.q());
  }

  @Test
  public void publishedValuesComeFromTheFirstColourField()
  {
    FormsHandlerModule module = new FormsHandlerModule();
    module.onInstall(SITE, "Contact");
    module.onFinalize();
    // Index 4 is the colour field, after the four bundle names.
    bq colors = (bq)((ay)new ArrayList<>(module.n.a).get(4)).a;
    colors.i = new Color[] { new Color(255, 8, 0), new Color(1, 2, 3) };
    colors.a = 7;
    colors.n = 9;
    // Expects ten values: the installed name, a as 7, the background (255, 8, 0) as lowercase hex
    // ff0800, the font colour as 010203, zeros, and n as 9 last.
    assertArrayEquals(new String[] { "Contact", "7", "0", "ff0800", "010203", "0", "0", "0", "0", "9" }, module.r());
    module.n.a.removeIf(entry -> ((ay)entry).a == colors);
    // Without a colour field, r() is expected to give null.
    assertNull(module.r());
  }

  /**
   * Expects the installed name, the five entries and the flag to survive serialization, so none of
   * them may be transient.
   */
  @Test
  public void savedModuleKeepsFieldsNameAndFlag() throws Exception
  {
    FormsHandlerModule module = new FormsHandlerModule();
    module.onInstall(SITE, "Contact");
    module.onFinalize();
    flag().set(module, true);
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    new ObjectOutputStream(bytes).writeObject(module);
    FormsHandlerModule loaded = (FormsHandlerModule)new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
    assertEquals("Contact", loaded.k);
    assertEquals(5, loaded.n.a.size());
    assertEquals(true, flag().get(loaded));
  }
}
