package selrivio;

/**
 * Base of the form-field kinds.
 */
public abstract class i
{
  /**
   * Returns a copy of field, so that a list handed on shares no objects with the module's data.
   */
  public static i b(i field)
  {
    try
    {
      return (i)field.clone();
    }
    catch (CloneNotSupportedException e)
    {
      throw new InternalError();
    }
  }
}
