package trader.action.rfq;

public class QuotePanel {
}
