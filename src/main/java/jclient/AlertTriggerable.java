package jclient;

import trader.alert.data.AlertData;

public class AlertTriggerable {
    public AlertTriggerable(AlertData alert) {
        this.alert = alert;
    }

    private final AlertData alert;
    private boolean conditionMet;
    private boolean triggered;

    public void fire() {}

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
