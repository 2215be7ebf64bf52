package feature.integratedticket.orderentry;

import javax.swing.JPanel;

/** A section of the ticket whose edits are applied as they are typed, except while it sets its own fields. */
public abstract class EditorPanel extends JPanel {
    private boolean adjusting;

    /** Whether the panel is setting its own fields, so their events are no edits. */
    public boolean isAdjusting() {
        return adjusting;
    }

    public void setAdjusting(boolean adjusting) {
        this.adjusting = adjusting;
    }

    /** Applies the edits of the panel's fields. */
    protected abstract void applyChanges();

    static void applyChanges(EditorPanel panel) {
        panel.applyChanges();
    }
}
