package selrivio;

import java.awt.BorderLayout;
import java.awt.Component;
import java.util.Vector;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;

/**
 * The Manager editor: shows the shared data's fields and edits its title.
 */
public class ManagerEditor
{
  public JFrame frame;
  public String title;
  public y data;
  public Resources res = new Resources("com.almenix.nfxcomp.selrivio.FormsHandler");
  
  public ManagerEditor(JFrame frame, String title, y data, String codeBase)
  {
    this.frame = frame;
    this.title = title;
    this.data = data;
  }
  
  /**
   * Shows the editor modal; returns -1 on cancel or close.
   */
  public int edit()
  {
    Vector names = new Vector();
    for (Object field : data.fields)
    {
      names.add(field instanceof FormEntry ? ((FormEntry)field).label
        : res.getString("label.field.colors"));
    }
    JTextField text = new JTextField(data.title, 20);
    JPanel row = new JPanel();
    row.add(new JLabel(res.getString("label.editor.title")));
    row.add(text);
    if (show(new JScrollPane(new JList(names)), row) == -1) return -1;
    
    data.title = text.getText();
    return 0;
  }
  
  /**
   * Shows center above south in a modal OK/Cancel dialog; returns 0 on OK, else -1.
   */
  public int show(Component center, Component south)
  {
    JPanel panel = new JPanel(new BorderLayout());
    panel.add(center);
    panel.add(south, BorderLayout.SOUTH);
    int answer = JOptionPane.showConfirmDialog(frame, panel, title, JOptionPane.OK_CANCEL_OPTION,
      JOptionPane.PLAIN_MESSAGE);
    return answer == JOptionPane.OK_OPTION ? 0 : -1;
  }
}
