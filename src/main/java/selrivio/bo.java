package selrivio;

/**
 * Module base that keeps its resource in j.
 */
public class bo extends aU
{
  public static final long serialVersionUID = 1L;
  
  public transient H j;
  
  public bo(String id)
  {
    super(id);
  }
}
