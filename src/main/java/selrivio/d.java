package selrivio;

import javax.swing.JComboBox;

/**
 * The editor's field chooser. The resource under l holds the field names, separated by commas.
 */
public class d extends JComboBox
{
  public String l;
  public Resources res;
  
  public d(Resources res)
  {
    this.res = res;
  }
  
  public void n()
  {
    removeAllItems();
    for (String name : res.getString(l).split(","))
    {
      addItem(name);
    }
  }
  
  /**
   * Returns the default field list: one entry for each name under key, and one colour field.
   */
  public static aJ a(String key, Resources res)
  {
    aJ list = new aJ();
    for (String name : res.getString(key).split(","))
    {
      list.a.add(b(name));
    }
    list.a.add(new ay(new bq(), res.getString("label.field.colors")));
    return list;
  }
  
  /**
   * Returns a new entry holding a form field named name.
   */
  public static ay b(String name)
  {
    FormEntry field = new FormEntry();
    field.name = name;
    field.label = name;
    return new ay(field, name);
  }
}
