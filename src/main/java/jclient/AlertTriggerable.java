package jclient;

import trader.alert.data.AlertData;

public class AlertTriggerable {
    public AlertTriggerable(AlertData alert) {
    }
}
