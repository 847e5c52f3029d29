/*
 * Checks that each field kind comes back from FormField.copy and from a serialization round trip
 * with every public instance field equal. It also checks that an ObservableItem registers only
 * once category and key are both set, and notifies each listener just on its first store.
 */
package selrivio;

import static org.junit.Assert.*;

import java.io.*;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class FieldsTest
{
  static Object load(Object saved) throws Exception
  {
    // Serializing to memory and reading back gives a separate object graph, as the host's save and
    // load would.
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    new ObjectOutputStream(bytes).writeObject(saved);
    return new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
  }

  /** Asserts that copy is another object holding every public field of original. */
  static void assertCopy(Object original, Object copy) throws Exception
  {
    assertNotSame(original, copy);
    for (Field field : original.getClass().getFields())
    {
      // equals compares list fields by content, so a copy that shares the original's list also
      // passes.
      if (!Modifier.isStatic(field.getModifiers())) assertEquals(field.getName(), field.get(original), field.get(copy));
    }
  }

  @Test
  public void fieldKindsCloneAndLoadWhatTheySave() throws Exception
  {
    FormEntry entry = new FormEntry();
    entry.name = "email";
    entry.label = "E-mail";
    entry.type = "text";
    entry.required = true;
    entry.rows = 2;
    entry.columns = 30;
    entry.index = 4;
    entry.readOnly = true;
    // A non-empty list makes the children comparison mean something.
    entry.children = new ArrayList<>(Arrays.asList("child"));
    FormGroup group = new FormGroup();
    group.items = new ArrayList<>(Arrays.asList("item"));
    NamedItem named = new NamedItem();
    named.name = "name";
    for (Object field : new Object[] { entry, group, named })
    {
      assertCopy(field, FormField.copy((FormField)field));
      assertCopy(field, load(field));
    }
    // getChildren must hand out the field itself, not a copy.
    assertSame(entry.children, entry.getChildren());
  }

  @Test
  public void observableItemCountsAndStoresThroughTheRegistry()
  {
    ObservableItem item = new ObservableItem();
    // The count starts at 0: increment gives 1 and decrement returns it to 0.
    assertEquals(1, item.increment());
    assertEquals(0, item.decrement());
    List<Object> first = new ArrayList<>();
    List<Object> second = new ArrayList<>();
    item.addPropertyChangeListener(first::add);
    item.addPropertyChangeListener(second::add);
    // The store is refused while category or key is missing, and succeeds once both are set.
    assertFalse(item.store());
    item.category = "test";
    assertFalse(item.store());
    item.key = "item";
    assertTrue(item.store());
    assertSame(item, ItemRegistry.get("test", "item"));
    assertEquals(1, first.size());
    assertEquals(1, second.size());
    // A second store still succeeds, but no listener is notified again.
    assertTrue(item.store());
    assertEquals(1, first.size());
  }
}
