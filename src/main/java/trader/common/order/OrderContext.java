package trader.common.order;

public class OrderContext {
}
