package jclient;

import java.awt.Component;

/** Gives the focus back to its component once the events being handled are done (ScanFocusRunner). */
public class FocusHelper {
    private final Component target;

    public FocusHelper(Component target) {
        this.target = target;
    }

    public void focusLater() {
        javax.swing.SwingUtilities.invokeLater(new ScanFocusRunner(this));
    }

    static Component targetOf(FocusHelper helper) {
        return helper.target;
    }
}
