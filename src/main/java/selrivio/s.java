package selrivio;

/**
 * Field kind that holds other fields.
 */
public abstract class s extends i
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
