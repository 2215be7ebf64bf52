package trader.action.rfq;

import jclient.Contract2;

import jfix.FixRequest2;
import jfix.OrderType;

/**
 * A request for quote on a contract, sent to the server with the session's requests: a buy or
 * sell request (side 1 or 2), or the cancel of the contract's request (no side).
 */
public class RfqRequest extends FixRequest2 {
    public static final char BUY = '1';
    public static final char SELL = '2';
    public static final char CANCEL = 0;

    private static int nextId = 1;

    private final Contract2 contract;
    private final char side;

    public RfqRequest(Contract2 contract, char side) {
        super("RFQ" + nextId());
        this.contract = contract;
        this.side = side;
        setSummary((side == CANCEL ? "cancel RFQ " : "RFQ ") + contract.getSymbol());
    }

    private static synchronized int nextId() {
        return nextId++;
    }

    public boolean isCancel() {
        return side == CANCEL;
    }

    @Override
    public void appendFields(StringBuffer sb) {
        appendHeader(sb);
        appendField(sb, 6008, contract.getConid());
        appendField(sb, 207, contract.getExchange());
        appendField(sb, 55, contract.getSymbol());
        OrderType type = contract.secType();
        if (type != null)
            appendField(sb, 167, type.fixCode());
        if (side != CANCEL)
            appendField(sb, 54, String.valueOf(side));
    }
}
