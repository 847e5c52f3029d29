package selrivio;

import java.awt.Color;
import java.io.Serializable;

/**
 * Field kind with colours: i[0] is the background, i[1] the font colour.
 */
public class bq extends FormField implements Cloneable, Serializable
{
  public static final long serialVersionUID = 1L;
  
  public Color[] i = { Color.white, Color.black };
  public int a, b, d, f, h, e, n;
  
  public Object clone()
  {
    try
    {
      bq copy = (bq)super.clone();
      copy.i = (Color[])i.clone();
      return copy;
    }
    catch (CloneNotSupportedException ex)
    {
      throw new InternalError();
    }
  }
}
