/*
 * Form field carrying only a name, serialized as the version short 1 followed by the name.
 */
package selrivio;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public final class NamedItem extends FormField implements Cloneable, Serializable
{
  public static final long serialVersionUID = -5588339516132295360L;
  
  public String name;
  
  public final Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      // Turns the checked CloneNotSupportedException from super.clone into an unchecked error.
      throw new InternalError();
    }
  }
  
  private final void writeObject(ObjectOutputStream stream)
    throws IOException
  {
    stream.writeShort(1);
    
    stream.writeObject(name);
  }
  
  private final void readObject(ObjectInputStream stream)
    throws IOException, ClassNotFoundException
  {
    short version = stream.readShort();
    // A version below 1 skips the read, so name stays null.
    if (version < 1) { return;
    }
    name = ((String)stream.readObject());
  }
}
