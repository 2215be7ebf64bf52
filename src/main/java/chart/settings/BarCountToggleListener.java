/*
 * Reacts to each action event from a BarCountPanel's checkbox by setting the count field's enabled
 * state to the checkbox selection.
 */
package chart.settings;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class BarCountToggleListener implements ActionListener {
    final BarCountPanel owner;

    BarCountToggleListener(BarCountPanel owner) {
        this.owner = owner;
    }

    public void actionPerformed(ActionEvent e) {
        BarCountPanel.getCountFieldOf(this.owner).setEnabled(this.owner.isEnabledChecked());
    }
}
