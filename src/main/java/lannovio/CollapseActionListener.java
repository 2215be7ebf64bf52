/*
 * Answers a collapse action by setting the shared BookFlags include-hidden flag to false, so
 * batched market maker rows are hidden; ExpandActionListener writes true to the same flag.
 */
package lannovio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener to collapse batched market maker rows.
 */
class CollapseActionListener implements ActionListener {
    final BookFlags target;
    final BookModeSelector panel;

    @Override
    public void actionPerformed(ActionEvent e) {
        target.setIncludeHidden(false);
    }

    CollapseActionListener(BookModeSelector quotepanel, BookFlags batchConstructorMarker) {
        panel = quotepanel;
        target = batchConstructorMarker;
    }
}
