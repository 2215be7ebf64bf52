package jclient;

import trader.alert.Alert;

import trader.alert.data.AlertData;

public class AlertTriggerable {
    public AlertTriggerable(AlertData alert) {
    }

    private Alert alert;
    private boolean conditionMet;
    private boolean triggered;

    public void fire() {}

    public void onTrigger() {}

    public Alert getAlert() {
        return alert;
    }

    public boolean isConditionMet() {
        return conditionMet;
    }

    public boolean isTriggered() {
        return triggered;
    }
}
