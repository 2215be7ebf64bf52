package trader.alert.data;

/** Told when the session's alert store drops an alert. */
public interface AlertStoreListener {
    void alertRemoved(AlertData alert);
}
