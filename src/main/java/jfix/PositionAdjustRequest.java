package jfix;

/**
 * Sets an account's position in a currency and its average cost: a user message (6040) with the
 * account (6160), the contract id (6008), the currency (15), the position (53) and the cost (44).
 */
public class PositionAdjustRequest extends FixRequest2 {
    private static final int MESSAGE_ID = 98;
    private static final int ACCOUNT_TAG = 6160;
    private static final int CONID_TAG = 6008;

    private final String account;
    private final int conid;
    private final String currency;
    private final double position;
    private final double cost;

    public PositionAdjustRequest(String account, int conid, String currency, double position, double cost) {
        super(RequestIds.fromPrefix("PosAdjust"));
        this.account = account;
        this.conid = conid;
        this.currency = currency;
        this.position = position;
        this.cost = cost;
        setSummary(currency + " " + position + "@" + cost);
    }

    @Override
    public void appendFields(StringBuffer sb) {
        appendField(sb, 6040, MESSAGE_ID);
        appendHeader(sb);
        appendField(sb, ACCOUNT_TAG, account);
        appendField(sb, CONID_TAG, conid);
        appendField(sb, 15, currency);
        appendField(sb, 53, String.valueOf(position));
        appendField(sb, 44, String.valueOf(cost));
    }
}
