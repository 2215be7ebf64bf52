package talrenex;

import jfix.FixReader;

import norrivio.attribs.blotter.Acked;

/**
 * What an execution report says of its order besides its values: the trading tool that placed it
 * (TRADING_TOOL), the algo strategy it runs (847, target strategy) and whether the server has
 * acknowledged it (any status but pending new, 39=A).
 */
public class ReportAttributes {
    /** The field of the placing trading tool's id; no report of this build's server carries it. */
    public static final int TRADING_TOOL = 6970;

    private final FixReader fix;

    public ReportAttributes(FixReader fix) {
        this.fix = fix;
    }

    public String tradingTool() {
        return fix.get(TRADING_TOOL);
    }

    public boolean hasAlgo() {
        return fix.containsKey(847);
    }

    public int ackState() {
        String status = fix.get(39);
        return status != null && !"A".equals(status) ? Acked.ACKED : 0;
    }
}
