/*
 * Passes each action event to the expandable row's handler as an onExpand call, ignoring the event
 * itself.
 */
package talrenex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ExpandListener implements ActionListener {
    final ExpandableRow row;

    ExpandListener(ExpandableRow row) {
        this.row = row;
    }

    public void actionPerformed(ActionEvent actionEvent) {
        row.handler.onExpand();
    }
}
