package trader.common.order;

public class OrderFilterImpl {
}
