package trader.common.order;

public class OrderManager {
}
