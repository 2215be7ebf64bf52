package trader.alert.data;

/**
 * Told when an alert is added and when its status changes.
 */
public interface AlertListener {
    void onAlert(AlertData data);

    void onAlertStatus(int status, AlertData alert);
}
