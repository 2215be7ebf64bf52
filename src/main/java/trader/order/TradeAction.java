package trader.order;

public class TradeAction {
}
