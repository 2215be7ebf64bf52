package jclient;

/** Whether an order's accumulate/distribute algo runs. */
public class AccDistControl {
    private boolean enabled;

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
