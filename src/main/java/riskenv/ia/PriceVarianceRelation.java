package riskenv.ia;

/**
 * How the price of a contract follows the price of a related contract: the related conid and the
 * factor between their moves.
 */
public class PriceVarianceRelation {
    private final int conid;
    private final int relatedConid;
    private final double factor;

    public PriceVarianceRelation(int conid, int relatedConid, double factor) {
        this.conid = conid;
        this.relatedConid = relatedConid;
        this.factor = factor;
    }

    public int getConid() {
        return conid;
    }

    public int getRelatedConid() {
        return relatedConid;
    }

    /**
     * The factor between the moves; 1.0 when none is known.
     */
    public double ratio() {
        return factor > 0 ? factor : 1.0;
    }
}
