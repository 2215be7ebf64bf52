package trader.alert.data;

/** Told when an alert changed. */
public interface AlertDataListener {
    void alertChanged(AlertData data);
}
