package trader.order.confirm;

public class MarketCapConfirmSettings {
}
