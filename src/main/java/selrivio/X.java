package selrivio;

import com.almenix.nfxcomp.selrivio.module.FormsHandlerModule;

import javax.swing.JCheckBox;
import javax.swing.JFrame;

/**
 * The Forms Handler editor: edits the module's field list and its flag.
 */
public class X extends x
{
  public FieldListPanel h;
  public boolean e_3;
  
  public X(FormsHandlerModule owner, JFrame frame, String title, aJ data, y data2, String codeBase)
  {
    super(frame, title, data2, codeBase);
    h = new FieldListPanel(data, owner.p());
  }
  
  /**
   * Shows the editor modal; returns -1 on cancel or close, else reads the flag back into e_3.
   */
  public int b()
  {
    JCheckBox flag = new JCheckBox(res.getString("label.editor.flag"), e_3);
    if (show(h, flag) == -1) return -1;
    
    e_3 = flag.isSelected();
    return 0;
  }
}
