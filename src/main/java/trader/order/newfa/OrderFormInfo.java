package trader.order.newfa;

public interface OrderFormInfo {
}
