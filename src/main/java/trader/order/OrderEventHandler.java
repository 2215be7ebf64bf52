package trader.order;

public interface OrderEventHandler {
}
