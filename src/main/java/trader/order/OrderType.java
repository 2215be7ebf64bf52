package trader.order;

public class OrderType {
}
