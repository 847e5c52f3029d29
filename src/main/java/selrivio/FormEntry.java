/*
 * Serializable form field holding a name, label, type, layout numbers and a collection of
 * children. It uses a hand-written stream format tagged with version 1, so writeObject and
 * readObject must keep the same field order.
 */
package selrivio;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Collection;

public final class FormEntry extends FormField implements Cloneable, ParentField, Serializable
{
  public static final long serialVersionUID = 6068899045752572829L;
  
  public String name;
  public String label;
  public String type;
  public boolean required;
  public int rows;
  public int columns;
  /**
   * The -1 applies only to constructed instances; deserialization skips this initializer, so a
   * stream with a version below 1 leaves index at 0.
   */
  public int index = -1;
  public boolean readOnly;
  public Collection children;
  
  public final Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      // A CloneNotSupportedException from super.clone is turned into an unchecked error.
      throw new InternalError();
    }
  }
  
  /**
   * Returns the stored collection itself, so changes the caller makes reach this entry.
   */
  public final Collection getChildren()
  {
    return children;
  }
  
  private final void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    stream.writeShort(1);
    stream.writeObject(name);
    stream.writeObject(label);
    stream.writeObject(type);
    stream.writeBoolean(required);
    stream.writeInt(rows);
    stream.writeInt(columns);
    stream.writeInt(index);
    stream.writeBoolean(readOnly);
    stream.writeObject(children);
  }
  
  private final void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    short version = stream.readShort();
    if (version < 1) { return;
    }
    name = ((String)stream.readObject());
    label = ((String)stream.readObject());
    type = ((String)stream.readObject());
    required = stream.readBoolean();
    rows = stream.readInt();
    columns = stream.readInt();
    index = stream.readInt();
    readOnly = stream.readBoolean();
    children = ((Collection)stream.readObject());
  }
}
