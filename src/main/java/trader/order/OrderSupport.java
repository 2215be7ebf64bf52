package trader.order;

public class OrderSupport {
}
