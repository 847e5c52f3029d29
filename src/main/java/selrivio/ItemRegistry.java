/*
 * Keeps items in one static map shared across the JVM. The key is the two-element list of category
 * and key, so the lists compare by their strings, and a later put with equal strings replaces the
 * earlier item.
 */
package selrivio;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * In-memory registry of ObservableItems by category and key.
 */
public final class ItemRegistry
{
  private static final Map items = new HashMap();
  
  public static ObservableItem get(String category, String key)
  {
    return (ObservableItem)items.get(Arrays.asList(category, key));
  }
  
  public static boolean put(String category, String key, ObservableItem item)
  {
    items.put(Arrays.asList(category, key), item);
    // The result is true even when an earlier item was replaced.
    return true;
  }
}
