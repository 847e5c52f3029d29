package selrivio;

/**
 * Module base that keeps its resources in a field.
 */
public class bo extends aU
{
  public static final long serialVersionUID = 1L;
  
  public transient Resources resources;
  
  public bo(String id)
  {
    super(id);
  }
}
