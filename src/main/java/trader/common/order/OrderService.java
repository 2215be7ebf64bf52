package trader.common.order;

public class OrderService {
}
