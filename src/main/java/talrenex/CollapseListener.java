/*
 * Forwards every action event to the collapse handler of the view held by the given row.
 */
package talrenex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class CollapseListener implements ActionListener {
    final ExpandableRow row;

    CollapseListener(ExpandableRow expandableRow) {
        row = expandableRow;
    }

    public void actionPerformed(ActionEvent e) {
        row.view.onCollapse();
    }
}
