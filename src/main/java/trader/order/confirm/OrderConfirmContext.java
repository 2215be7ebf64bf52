package trader.order.confirm;

public class OrderConfirmContext {
}
