package lannovio;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * ActionListener to collapse batched market maker rows.
 */
class CollapseActionListener implements ActionListener {
    final ConstructorMarker target;
    final QuotePanel panel;

    /**
     * Collapses the target's batched rows by clearing its expanded state.
     */
    @Override
    public void actionPerformed(ActionEvent e) {
        target.setExpanded(false);
    }

    CollapseActionListener(QuotePanel quotepanel, ConstructorMarker batchConstructorMarker) {
        panel = quotepanel;
        target = batchConstructorMarker;
    }
}
