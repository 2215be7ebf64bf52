package trader.order;

public class OrderEvents {
}
