package talrenex;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Collapses through the view of the row, not through the row itself.
 */
class CollapseListener implements ActionListener {
    final ExpandableRow row;

    CollapseListener(ExpandableRow expandablerow) {
        row = expandablerow;
    }

    public void actionPerformed(ActionEvent actionevent) {
        row.view.onCollapse();
    }
}
