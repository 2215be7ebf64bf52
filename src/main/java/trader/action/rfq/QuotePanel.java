package trader.action.rfq;

import jclient.Contract2;

import trader.common.tag.Tags;

/**
 * The RFQ menu's sell item: asks the server for quotes to sell a contract that takes
 * requests for quote and has none out.
 */
public class QuotePanel extends RfqHandler {
    public QuotePanel() {
        super(Tags.RFQ_SELL);
    }

    protected boolean accepts(Contract2 contract) {
        return contract.isRfq() && !contract.isRfqSent();
    }

    protected char side() {
        return RfqRequest.SELL;
    }
}
