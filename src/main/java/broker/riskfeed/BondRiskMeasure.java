package broker.riskfeed;

import riskfeed.api.EADSeqSet;
import riskfeed.api.RiskMeasureDescriptors;

/**
 * The risk measure of a bond: duration and convexity from its market data, with the price they
 * were computed at.
 */
public class BondRiskMeasure extends RiskMeasure {
    private Double price;

    public BondRiskMeasure(EADSeqSet eadSet) {
        super(eadSet);
    }

    public BondRiskMeasure() {
        this(bondDefaults);
    }

    /**
     * A bond measure from the market data is usable when it is a number and not the "unset"
     * value.
     */
    public static boolean isValid(float value) {
        return !Float.isNaN(value) && !Float.isInfinite(value) && value != Float.MAX_VALUE;
    }

    public Double getPrice() {
        return price;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    /**
     * Duration and convexity are both there.
     */
    public boolean hasMeasures() {
        return getExtendedAttribute(RiskMeasureDescriptors.DURATION) != null
                && getExtendedAttribute(RiskMeasureDescriptors.CONVEXITY) != null;
    }
}
