package jclient;

import java.awt.event.ActionListener;

/** Runs its action when told to, once it is enabled to (a disabled owner ignores the request). */
public class ActionOwner {
    private final ActionListener action;
    private boolean enabled = true;

    public ActionOwner(ActionListener action) {
        this.action = action;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /** Runs the owner's action when asked to and the owner is enabled. */
    static void handleAction(ActionOwner owner, boolean run) {
        if (run && owner.enabled && owner.action != null)
            owner.action.actionPerformed(new java.awt.event.ActionEvent(owner, java.awt.event.ActionEvent.ACTION_PERFORMED, null));
    }
}
