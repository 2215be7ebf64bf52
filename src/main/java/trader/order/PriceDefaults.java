package trader.order;

public class PriceDefaults {
}
