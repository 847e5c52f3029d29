package selrivio;

import com.almenix.nfxcomp.selrivio.module.FormsHandlerModule;

import javax.swing.JCheckBox;
import javax.swing.JFrame;

/**
 * The Forms Handler editor: edits the module's field list and its flag.
 */
public class FormsHandlerEditor extends ManagerEditor
{
  public FieldListPanel fieldList;
  public boolean flag;
  
  public FormsHandlerEditor(FormsHandlerModule owner, JFrame frame, String title, aJ data, y data2,
    String codeBase)
  {
    super(frame, title, data2, codeBase);
    fieldList = new FieldListPanel(data, owner.p());
  }
  
  /**
   * Shows the editor modal; returns -1 on cancel or close, else reads the flag back.
   */
  public int edit()
  {
    JCheckBox box = new JCheckBox(res.getString("label.editor.flag"), flag);
    if (show(fieldList, box) == -1) return -1;
    
    flag = box.isSelected();
    return 0;
  }
}
