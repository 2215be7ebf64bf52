package trader.order.confirm;

public class ConfirmListener {
}
