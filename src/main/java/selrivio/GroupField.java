package selrivio;

/**
 * Field kind that holds other fields.
 */
public abstract class GroupField extends FormField
{
  public Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      throw new InternalError();
    }
  }
}
