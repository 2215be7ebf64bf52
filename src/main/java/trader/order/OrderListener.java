package trader.order;

public interface OrderListener {
}
