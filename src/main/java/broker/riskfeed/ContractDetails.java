package broker.riskfeed;

import riskfeed.api.EADSeqSet;

public class ContractDetails extends ContractParameter {
    public ContractDetails(EADSeqSet eadSet) {
        super(eadSet);
    }
}
