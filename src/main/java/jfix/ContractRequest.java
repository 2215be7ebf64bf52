package jfix;

/**
 * A request for a contract's definition (the security definition request of a scanner position); one made for a
 * contract id asks for that contract (6008).
 */
public class ContractRequest extends SecDefRequest {
    private final int conid;

    public ContractRequest() {
        this(0, 0, 0);
    }

    /** A request for the contract of the id; the kind and flags of the request are not sent. */
    public ContractRequest(int conid, int kind, int flags) {
        this.conid = conid;
    }

    @Override
    public void appendFields(StringBuffer sb) {
        super.appendFields(sb);
        if (conid != 0)
            appendField(sb, 6008, conid);
    }
}
