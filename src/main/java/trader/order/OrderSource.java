package trader.order;

public class OrderSource {
}
