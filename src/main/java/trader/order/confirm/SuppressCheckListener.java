package trader.order.confirm;

public class SuppressCheckListener {
}
