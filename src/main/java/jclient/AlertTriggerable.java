package jclient;

import trader.alert.data.AlertData;

public class AlertTriggerable {
    public AlertTriggerable(AlertData alert) {
        this.alert = alert;
    }

    private final AlertData alert;
    private boolean conditionMet;
    private boolean triggered;

    /** The alert's state shows (a subclass shows it its own way). */
    public void fire() {
        onTrigger();
    }

    /**
     * Checks the alert: whether its conditions all hold and whether that triggers it (an active alert triggers
     * once); then the triggerable that shows its state fires. An alert without one has nothing to show.
     */
    static void trigger(AlertData alert) {
        AlertTriggerable triggerable = alert == null ? null : alert.getTriggerable();
        if (triggerable == null)
            return;
        triggerable.conditionMet = alert.getConditions().allMet();
        triggerable.triggered = alert.check() || alert.isTriggered();
        triggerable.fire();
    }

    public void onTrigger() {}

    /** The alert this triggerable fires for. */
    public AlertData getAlert() {
        return alert;
    }

    public boolean isConditionMet() {
        return conditionMet;
    }

    public boolean isTriggered() {
        return triggered;
    }

    /** The application's main window, which the alert's state shows on. */
    public ClientApp getApp() {
        return ClientApp.getInstance();
    }
}
