package broker.riskfeed;

import riskenv.ia.PriceVarianceRelation;
import riskfeed.api.EADSeqSet;

/**
 * A contract parameter that knows how its price follows a related contract.
 */
public abstract class ContractDetails extends ContractParameter {
    public ContractDetails(EADSeqSet eadSet) {
        super(eadSet);
    }

    /**
     * The relation to a related contract, or null when there is none.
     */
    public abstract PriceVarianceRelation getPriceVariance();
}
