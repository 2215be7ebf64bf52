package veldaren;

import java.awt.Rectangle;

import javax.swing.JPanel;

/** A panel floating over another component; its BoundsSyncAdapter re-places it when that component is resized. */
public abstract class FloatingPanel extends JPanel {
    /** Where the panel goes, from the size of the component it floats over. */
    protected abstract Rectangle computeBounds();

    static Rectangle computeBounds(FloatingPanel panel) {
        return panel.computeBounds();
    }
}
