package trader.order;

public class OrderManager {
}
