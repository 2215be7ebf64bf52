package jclient;

import jfix.FixRequest2;
import jfix.OrderType;

/** A request for one contract's company data (ratios or issuer): its request id, symbol and security type. */
public class CompanyDataRequest extends FixRequest2 {
    private static int nextId = 1;

    private final Contract2 contract;

    public CompanyDataRequest(String kind, Contract2 contract) {
        super(kind + nextId());
        this.contract = contract;
        setSummary(kind + " " + contract.getSymbol());
    }

    private static synchronized int nextId() {
        return nextId++;
    }

    @Override
    public void appendFields(StringBuffer sb) {
        appendHeader(sb);
        appendField(sb, 55, contract.getSymbol());
        OrderType type = contract.secType();
        if (type != null)
            appendField(sb, 167, type.fixCode());
    }
}
