package selrivio;

import javax.swing.JComboBox;

/**
 * The editor's field chooser. The resource under key holds the field names, separated by commas.
 */
public class FieldChooser extends JComboBox
{
  public String key;
  public Resources res;
  
  public FieldChooser(Resources res)
  {
    this.res = res;
  }
  
  public void fill()
  {
    removeAllItems();
    for (String name : res.getString(key).split(","))
    {
      addItem(name);
    }
  }
  
  /**
   * Returns the default field list: one entry for each name under key, and one colour field.
   */
  public static aJ defaultList(String key, Resources res)
  {
    aJ list = new aJ();
    for (String name : res.getString(key).split(","))
    {
      list.a.add(entry(name));
    }
    list.a.add(new ay(new bq(), res.getString("label.field.colors")));
    return list;
  }
  
  /**
   * Returns a new entry holding a form field named name.
   */
  public static ay entry(String name)
  {
    FormEntry field = new FormEntry();
    field.name = name;
    field.label = name;
    return new ay(field, name);
  }
}
