package veldaren;

import java.awt.Component;

/**
 * A JtsSplitPane that saves its divider under its owner and key.
 */
public class PersistentSplitPane extends JtsSplitPane {
    public static final String DEFAULT_KEY = "split";

    public PersistentSplitPane(Object owner, String key, int orientation, boolean continuousLayout,
              Component first, Component second, int defaultLocation) {
        super(owner, key, orientation, continuousLayout, first, second, defaultLocation);
    }

    /** The window came up: the divider goes back where it was saved. */
    public void windowShown() {
        restore();
    }

    /** The window goes away: its divider place is kept for the next time. */
    public void windowHidden() {
        save();
    }
}
