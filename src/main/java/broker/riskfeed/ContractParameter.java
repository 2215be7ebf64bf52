package broker.riskfeed;

import riskfeed.api.EADSeqSet;

public class ContractParameter {
    public ContractParameter(EADSeqSet eadSet) {
    }

    public static enum ProductTable {
    }
}
