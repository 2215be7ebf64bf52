package broker.riskfeed;

import riskfeed.api.EADSeqSet;

public class BondRiskMeasure extends RiskMeasure {
    public BondRiskMeasure(EADSeqSet eadSet) {
        super(eadSet);
    }
}
