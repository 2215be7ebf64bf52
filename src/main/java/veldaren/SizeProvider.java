package veldaren;

import java.awt.Dimension;

public interface SizeProvider {
    /** The size a scroll pane showing this prefers; by default none, and the pane takes its own. */
    default Dimension preferredSize() {
        return null;
    }
}
