/*
 * Action listener that reads the panel's check box when it fires and passes the selected state to
 * TablePanel.applyToggle.
 */
package portfolio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ToggleActionListener implements ActionListener {
    final TablePanel owner;

    ToggleActionListener(TablePanel panel) {
        this.owner = panel;
    }

    public void actionPerformed(ActionEvent event) {
        TablePanel.applyToggle(this.owner, TablePanel.checkBoxOf(this.owner).isSelected());
    }
}
