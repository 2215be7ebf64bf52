package trader.order.confirm;

public class OrderChecker {
}
