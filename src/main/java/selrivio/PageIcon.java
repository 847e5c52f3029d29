package selrivio;

public final class PageIcon
{
  /**
   * Returns the page icon's path: codeBase, which ends with a separator, and the file name held
   * under key.
   */
  public static String path(String key, String codeBase, Resources res)
  {
    return codeBase + res.getString(key);
  }
}
