package trader.alert.data;

public interface AlertStoreListener {
}
