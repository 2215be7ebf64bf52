/*
 * Action listener with an on/off switch that starts enabled. While disabled, actionPerformed
 * returns before calling perform, so events arriving then are dropped, not held back.
 */
package trader.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public abstract class EnableableListener implements ActionListener {
    private boolean enabled = true;

    public boolean isEnabled() {
        return enabled;
    }

    public void disable() {
        enabled = false;
    }

    public void enable() {
        enabled = true;
    }

    /**
     * do nothing if disabled
     */
    public void actionPerformed(ActionEvent e) {
        if (!enabled)
            return;
        perform(e);
    }

    public abstract void perform(ActionEvent e);
}
