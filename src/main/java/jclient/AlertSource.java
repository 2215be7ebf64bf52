package jclient;

import trader.alert.data.AlertData;

/** What an alert runner checks: the alert it holds. */
public class AlertSource {
    AlertData alert;
}
