/*
 * Action listener that reads the editor's check box when it fires and passes that selected state
 * to FundamentalsEditor.applyToggle.
 */
package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CheckBoxActionListener implements ActionListener {
    final FundamentalsEditor owner;

    CheckBoxActionListener(FundamentalsEditor editor) {
        this.owner = editor;
    }

    public void actionPerformed(ActionEvent event) {
        FundamentalsEditor.applyToggle(this.owner, FundamentalsEditor.checkBoxOf(this.owner).isSelected());
    }
}
