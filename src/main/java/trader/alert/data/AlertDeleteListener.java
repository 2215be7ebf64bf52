package trader.alert.data;

public interface AlertDeleteListener {
}
