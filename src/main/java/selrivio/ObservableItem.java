/*
 * Item with a title and a counter. store() puts it into ItemRegistry under category and key, then
 * notifies property-change listeners unless the stored entry was already this object.
 */
package selrivio;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.Serializable;

public class ObservableItem
  implements Serializable
{
  public static final long serialVersionUID = 3495198888718015715L;
  public String title;
  public int count;
  /**
   * category and key are transient, so after deserialization store() returns false until both are
   * set again.
   */
  public transient String category;
  public transient String key;
  /**
   * Created on first use by getChangeSupport, which also covers deserialized instances where this
   * field is null.
   */
  private transient PropertyChangeSupport changeSupport = null;
  
  public ObservableItem()
  {
    count = 0;
  }
  
  public final int increment()
  {
    return ++count;
  }
  
  public final int decrement()
  {
    // No lower bound is kept: decrementing from 0 returns -1.
    return --count;
  }
  
  public final boolean store()
  {
    if ((category == null) || (key == null)) return false;
    ObservableItem oldValue = ItemRegistry.get(category, key);
    
    if (!ItemRegistry.put(category, key, this)) return false;
    
    // Object.equals is identity here, so the event fires unless ItemRegistry.get returned this
    // very instance.
    // Null old and new values still fire, and all listeners receive it.
    if (!equals(oldValue)) {
      getChangeSupport().firePropertyChange(null, null, null);
    }
    return true;
  }
  
  public final PropertyChangeSupport getChangeSupport()
  {
    if (changeSupport == null)
    {
      changeSupport = new PropertyChangeSupport(this);
    }
    return changeSupport;
  }
  
  public final void addPropertyChangeListener(PropertyChangeListener listener)
  {
    getChangeSupport().addPropertyChangeListener(listener);
  }
}
