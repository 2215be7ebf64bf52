package trader.order.confirm;

public class DecoratedCell {
}
