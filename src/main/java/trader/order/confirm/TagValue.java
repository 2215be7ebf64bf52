package trader.order.confirm;

public class TagValue {
}
