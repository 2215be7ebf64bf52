package trader.order;

public interface OrderCallback {
}
