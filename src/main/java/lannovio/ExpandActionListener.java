package lannovio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener to expand batched market maker rows.
 */
class ExpandActionListener implements ActionListener {
    final ConstructorMarker target;
    final QuotePanel panel;

    /**
     * Expands the target's batched rows. This is the counterpart of CollapseActionListener.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        target.setExpanded(true);
    }

    ExpandActionListener(QuotePanel quotepanel, ConstructorMarker batchConstructorMarker) {
        panel = quotepanel;
        target = batchConstructorMarker;
    }
}
