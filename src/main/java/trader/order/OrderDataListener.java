package trader.order;

public interface OrderDataListener {
}
