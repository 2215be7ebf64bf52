package jfix;

/**
 * Sets or clears the last-liquidation mark of positions of an account or group: a user message
 * (6040) with the account or group (6160), the contract ids as the portfolio joins them (6008,
 * "11,42,") and the mark (Y/N).
 */
public class LiquidationRequest extends FixRequest2 {
    private static final int MESSAGE_ID = 96;
    private static final int ACCOUNT_TAG = 6160;
    private static final int CONIDS_TAG = 6008;
    private static final int LAST_LIQUIDATION_TAG = 6950;

    private final String conids;
    private final String acctOrGroup;
    private final boolean lastLiquidation;

    public LiquidationRequest(String conids, String acctOrGroup, boolean lastLiquidation) {
        super(RequestIds.fromPrefix("Liquidation"));
        this.conids = conids;
        this.acctOrGroup = acctOrGroup;
        this.lastLiquidation = lastLiquidation;
        setSummary(conids);
    }

    @Override
    public void appendFields(StringBuffer sb) {
        appendField(sb, 6040, MESSAGE_ID);
        appendHeader(sb);
        if (acctOrGroup != null) {
            appendField(sb, ACCOUNT_TAG, acctOrGroup);
        }
        appendField(sb, CONIDS_TAG, conids);
        appendField(sb, LAST_LIQUIDATION_TAG, lastLiquidation ? "Y" : "N");
    }
}
