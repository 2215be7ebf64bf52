package trader.action.rfq;

import jclient.Contract2;

import trader.common.tag.Tags;

/**
 * The RFQ menu's buy item: asks the server for quotes to buy a contract that takes
 * requests for quote and has none out.
 */
public class BuyHandler extends RfqHandler {
    public BuyHandler() {
        super(Tags.RFQ_BUY);
    }

    protected boolean accepts(Contract2 contract) {
        return contract.isRfq() && !contract.isRfqSent();
    }

    protected char side() {
        return RfqRequest.BUY;
    }
}
