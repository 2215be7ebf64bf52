package trader.alert.data;

public interface AlertDataListener {
}
