package selrivio;

public final class aq
{
  /**
   * Returns the page icon's path: codeBase, which ends with a separator, and the file name held
   * under key.
   */
  public static String a(String key, String codeBase, Resources res)
  {
    return codeBase + res.getString(key);
  }
}
