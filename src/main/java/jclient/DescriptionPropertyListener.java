/*
 * Reacts only to selected-contract changes and loads the newly selected contract into the frame.
 */
package jclient;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

/** The description window follows the session's selected contract. */
public class DescriptionPropertyListener implements PropertyChangeListener {
    private final DescriptionFrame frame;

    public DescriptionPropertyListener(DescriptionFrame frame) {
        this.frame = frame;
    }

    public void propertyChange(PropertyChangeEvent e) {
        if (!AppContext.SELECTED_CONTRACT.equals(e.getPropertyName()))
            return;
        Contract2 row = (Contract2) e.getNewValue();
        // A null selection leaves the frame as it is, and the identity check avoids reloading the
        // contract the frame already shows.
        if (row != null && row != DescriptionFrame.currentRowOf(frame))
            DescriptionFrame.populateFromRowOf(frame, row);
    }
}
