/*
 * Holds no logic: each of its two constructors forwards its arguments as they are to JtsSplitPane,
 * with or without a key and continuous-layout flag.
 */
package veldaren;

import java.awt.Component;

/**
 * A JtsSplitPane that saves its divider under its owner and key.
 */
public class TitledSplitPane extends JtsSplitPane {
    public TitledSplitPane(Object owner, String key, int orientation, boolean continuousLayout,
              Component first, Component second, int defaultLocation) {
        super(owner, key, orientation, continuousLayout, first, second, defaultLocation);
    }

    public TitledSplitPane(Object owner, int orientation, Component first, Component second, int defaultLocation) {
        super(owner, orientation, first, second, defaultLocation);
    }
}
