package trader.common.order;

public class OrderScope {
}
