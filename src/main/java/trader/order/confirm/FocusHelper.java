package trader.order.confirm;

public class FocusHelper {
}
