package trader.order.confirm;

public class OrderConfirmPanel {
}
