package trader.order;

public class OrderStatus {
}
