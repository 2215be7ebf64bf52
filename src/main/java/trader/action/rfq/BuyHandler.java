package trader.action.rfq;

public class BuyHandler {
}
