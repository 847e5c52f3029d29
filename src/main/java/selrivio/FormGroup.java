/*
 * Group field holding a collection of items, serialized as a version short followed by items.
 */
package selrivio;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;

public final class FormGroup extends GroupField implements Cloneable, Serializable
{
  public static final long serialVersionUID = -8358479770511285607L;
  
  public Collection items;
  
  public final Object clone()
  {
    // This compiles only because GroupField.clone declares no checked exception.
    return super.clone();
  }
  
  private final void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    stream.writeShort(1);
    stream.writeObject(items);
  }
  
  private final void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    short version = stream.readShort();
    // A version below 1 returns early and leaves items null.
    if (version < 1) { return;
    }
    items = ((Collection)stream.readObject());
  }
}
