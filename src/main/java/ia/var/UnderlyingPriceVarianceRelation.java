package ia.var;

import riskenv.ia.PriceVarianceRelation;

/**
 * The relation of a contract to its underlying, with the underlying's reference price.
 */
public class UnderlyingPriceVarianceRelation extends PriceVarianceRelation {
    private final double referencePrice;

    public UnderlyingPriceVarianceRelation(int conid, int underlyingConid, double factor, double referencePrice) {
        super(conid, underlyingConid, factor);
        this.referencePrice = referencePrice;
    }

    public double getReferencePrice() {
        return referencePrice;
    }
}
