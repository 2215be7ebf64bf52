/*
 * Answers an expand action by setting the shared BookFlags include-hidden flag to true, the
 * reverse of CollapseActionListener, so batched market maker rows are shown.
 */
package lannovio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener to expand batched market maker rows.
 */
class ExpandActionListener implements ActionListener {
    final BookFlags target;
    final BookModeSelector panel;

    @Override
    public void actionPerformed(ActionEvent e) {
        target.setIncludeHidden(true);
    }

    ExpandActionListener(BookModeSelector quotepanel, BookFlags batchConstructorMarker) {
        panel = quotepanel;
        target = batchConstructorMarker;
    }
}
