package talrenex;

import jfix.FixReader;

import jutils.ReportTime;

/**
 * One execution report as read from its FIX fields.
 */
public class ExecReport {
    private final FixReader fix;

    public ExecReport(FixReader fix) {
        this.fix = fix;
    }

    public FixReader getFields() {
        return fix;
    }

    /**
     * Drops the part after the last '.' of an id (the correction count of an execution id), unless
     * keepSuffix is set.
     */
    public static String normalizeId(String id, boolean keepSuffix) {
        if (id == null || keepSuffix) {
            return id;
        }
        int dot = id.lastIndexOf('.');
        return dot > 0 ? id.substring(0, dot) : id;
    }

    /**
     * An account field may carry a model after a '/'; the account is the part before it.
     */
    public static String parseAccount(String text) {
        if (text == null) {
            return null;
        }
        int slash = text.indexOf('/');
        return (slash >= 0 ? text.substring(0, slash) : text).trim();
    }

    public String transactTime() {
        String time = fix.get(60);
        return time != null ? time : fix.get(52);
    }

    public String getTag() {
        return fix.get(99997);
    }

    public String getExecId() {
        return fix.get(17);
    }

    public String getExecRef() {
        return fix.get(19);
    }

    public String getOrderRef() {
        return fix.get(11);
    }

    public String getOrderId() {
        return fix.get(37);
    }

    public String getAccount() {
        return parseAccount(fix.containsKey(6639) ? fix.get(6639) : fix.get(1));
    }

    public boolean isSequenced() {
        return fix.containsKey(34);
    }

    /** The time of the report, read from its transact time (or its sending time). */
    public ReportTime getReportTime() {
        return ReportTime.parse(transactTime());
    }

    public String toString() {
        return fix.toFixString();
    }

    /** The order the report's order belongs to (583, the order it is linked to); null for an order of its own. */
    public jfix.FixId parentId() {
        String id = fix.get(583);
        return id == null ? null : new jfix.FixId(id);
    }

    /** The key of the report's order: its client order id (11). */
    public jibtypes.OrderKey orderKey() {
        return new jibtypes.OrderKey(getOrderRef());
    }

    /** What the report says of its order besides its values: the tool that placed it, its algo, its acknowledgement. */
    public ReportAttributes attributes() {
        return new ReportAttributes(fix);
    }

    /** The order's own values as the report repeats them (side, size, type, prices, time in force). */
    public FixReader orderProperties() {
        return fix;
    }

    /** The contract of the execution: the session's, else one made of the report's id and symbol. */
    public jclient.Contract2 getContract() {
        int conid = fix.containsKey(6008) ? fix.getInt(6008) : 0;
        jclient.Contract2 held = conid == 0 ? null : jclient.AppContext.getInstance().getContractCache().getContract(conid);
        if (held != null)
            return held;
        jclient.Contract2 contract = new jclient.Contract2();
        contract.setConid(conid);
        contract.setSymbol(fix.get(55));
        return contract;
    }
}
