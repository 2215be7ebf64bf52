/*
 * Keeps the model's table enabled exactly when the checkbox is selected, reading both through
 * ConsensusButtonsPanel's static accessors each time the checkbox fires.
 */
package feature.company.fundamentals.ui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class EnableBoxListener implements ActionListener {
    final ConsensusButtonsPanel owner;

    EnableBoxListener(ConsensusButtonsPanel owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        ConsensusButtonsPanel.getModel(owner).getTable().setEnabled(ConsensusButtonsPanel.getEnableBox(owner).isSelected());
    }
}
