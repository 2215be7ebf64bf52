package trader.order;

public class OrderCreatorType {
}
