/*
 * Builds a three-column grid with a header row (an empty cell and the c and e labels) and then one
 * row for each entry of data: the entry's label and two check boxes that write straight into that
 * entry. The Add button turns the chooser's selected name into a new entry, appends it to data and
 * adds its row. Every edit therefore changes the list it was given, in place.
 */
package selrivio;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

/**
 * Shows a field list's entries with their c and e boxes, and the chooser whose choice is added
 * as a new entry.
 */
public class FieldListPanel extends JPanel
{
  public FieldChooser chooser;
  /**
   * Zero rows lets the grid grow as cells arrive, three per row. This means addRow must add
   * exactly three cells, or every later label slides into a box column.
   */
  public JPanel rows = new JPanel(new GridLayout(0, 3));
  
  public FieldListPanel(aJ data, Resources res)
  {
    super(new BorderLayout());
    chooser = new FieldChooser(res);
    rows.add(new JLabel());
    rows.add(new JLabel(res.getString("label.editor.c")));
    rows.add(new JLabel(res.getString("label.editor.e")));
    for (Object entry : data.a)
    {
      addRow((ay)entry);
    }
    JButton add = new JButton(res.getString("label.editor.add"));
    add.addActionListener(event ->
    {
      ay entry = FieldChooser.entry((String)chooser.getSelectedItem());
      data.a.add(entry);
      addRow(entry);
    });
    JPanel south = new JPanel();
    south.add(chooser);
    south.add(add);
    add(new JScrollPane(rows));
    add(south, BorderLayout.SOUTH);
  }
  
  public void addRow(ay entry)
  {
    JCheckBox c = new JCheckBox("", entry.c);
    c.addActionListener(event -> entry.c = c.isSelected());
    JCheckBox e = new JCheckBox("", entry.e);
    e.addActionListener(event -> entry.e = e.isSelected());
    rows.add(new JLabel(entry.label));
    rows.add(c);
    rows.add(e);
    // Rows added after the panel is on screen are laid out only after this revalidate.
    rows.revalidate();
  }
}
