package feature.ui;

import javax.swing.ToolTipManager;

public class HoverTracker {

    /**
     * The pointer moved onto another row: the tool tip shown for the row it left is hidden, and
     * the next one waits for the initial delay again.
     */
    public static void reset() {
        ToolTipManager manager = ToolTipManager.sharedInstance();
        if (manager.isEnabled()) {
            manager.setEnabled(false);
            manager.setEnabled(true);
        }
    }
}
