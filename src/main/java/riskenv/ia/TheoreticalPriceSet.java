package riskenv.ia;

import com.ib.jolt.ref.contract.ContractID;

/**
 * The theoretical prices the risk server computed for one contract, with the underlying they were
 * computed against and that underlying's mid price.
 */
public class TheoreticalPriceSet {
    private final ContractID conid;
    private final ContractID underlyingConid;
    private final double underlyingMidPrice;

    public TheoreticalPriceSet(ContractID conid, ContractID underlyingConid, double underlyingMidPrice) {
        this.conid = conid;
        this.underlyingConid = underlyingConid;
        this.underlyingMidPrice = underlyingMidPrice;
    }

    public ContractID getConid() {
        return conid;
    }

    public ContractID getUnderlyingConid() {
        return underlyingConid;
    }

    public double getUnderlyingMidPrice() {
        return underlyingMidPrice;
    }
}
