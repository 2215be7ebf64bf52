package trader.alert.data;

public interface AlertListener {
}
