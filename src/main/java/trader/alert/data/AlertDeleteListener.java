package trader.alert.data;

/** Told when an alert is deleted. */
public interface AlertDeleteListener {
    void alertDeleted(AlertData alertData);
}
