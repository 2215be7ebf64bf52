package trader.common.order;

public class OrderController extends OrderTableGroup {
}
