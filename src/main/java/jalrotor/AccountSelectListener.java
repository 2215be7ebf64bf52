/*
 * Passes every action event it is registered for to the panel's onAccountSelected, ignoring the
 * event's own details.
 */
package jalrotor;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class AccountSelectListener implements ActionListener {
    final SummaryPanel panel;

    AccountSelectListener(SummaryPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        panel.onAccountSelected();
    }
}
