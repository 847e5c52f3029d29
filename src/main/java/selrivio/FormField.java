package selrivio;

/**
 * Base of the form-field kinds.
 */
public abstract class FormField
{
  /**
   * Returns a copy of field, so that a list handed on shares no objects with the module's data.
   */
  public static FormField copy(FormField field)
  {
    try
    {
      return (FormField)field.clone();
    }
    catch (CloneNotSupportedException e)
    {
      throw new InternalError();
    }
  }
}
