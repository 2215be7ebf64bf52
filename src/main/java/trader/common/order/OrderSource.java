package trader.common.order;

public class OrderSource {
}
