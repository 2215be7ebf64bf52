package trader.common.order;

public class OrderPlacer {
}
