package trader.action.rfq;

import jclient.Contract2;

import trader.common.tag.Tags;

/**
 * The RFQ menu's cancel item: cancels the request for quote a contract has out.
 */
public class ManagerContext extends RfqHandler {
    public ManagerContext() {
        super(Tags.RFQ_CANCEL);
    }

    protected boolean accepts(Contract2 contract) {
        return contract.isRfqSent();
    }

    protected char side() {
        return RfqRequest.CANCEL;
    }
}
