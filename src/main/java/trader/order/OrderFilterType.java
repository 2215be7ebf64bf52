package trader.order;

public class OrderFilterType {
}
