package jclient;

/** Watches that market data keeps coming for the session; switched off while its subscriptions are reset. */
public class UpdateMonitor {
    private boolean active = true;

    public boolean isActive() {
        return active;
    }

    public void setActive(boolean active) {
        this.active = active;
    }
}
