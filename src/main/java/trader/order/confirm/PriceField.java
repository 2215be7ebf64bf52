package trader.order.confirm;

public class PriceField {
}
