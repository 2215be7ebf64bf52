/*
 * Declares one descriptor per risk figure and groups them into default sets per asset family, for
 * building EADSeqSets. Every set starts with EXPOSURE and DELTA and ends with CLS_PRICE_SCAN; what
 * lies between depends on the family. VEGA and IMPLIED_VOLATILITY appear only in the option set,
 * and HISTORICAL_VOLATILITY only in the stock and equity index sets.
 */
package riskfeed.api;

/**
 * Attributes of a risk measure: exposure, the greeks and the bond measures, with the sets each asset family carries.
 */
public class RiskMeasureDescriptors {
    public static final ExtendedAttributeDescriptor EXPOSURE = new ExtendedAttributeDescriptor("EXPOSURE");
    public static final ExtendedAttributeDescriptor DELTA = new ExtendedAttributeDescriptor("DELTA");
    public static final ExtendedAttributeDescriptor GAMMA = new ExtendedAttributeDescriptor("GAMMA");
    public static final ExtendedAttributeDescriptor THETA = new ExtendedAttributeDescriptor("THETA");
    public static final ExtendedAttributeDescriptor VEGA = new ExtendedAttributeDescriptor("VEGA");
    public static final ExtendedAttributeDescriptor RHO = new ExtendedAttributeDescriptor("RHO");
    public static final ExtendedAttributeDescriptor FUGIT = new ExtendedAttributeDescriptor("FUGIT");
    public static final ExtendedAttributeDescriptor IMPLIED_VOLATILITY = new ExtendedAttributeDescriptor("IMPLIED_VOLATILITY");
    public static final ExtendedAttributeDescriptor HISTORICAL_VOLATILITY = new ExtendedAttributeDescriptor("HISTORICAL_VOLATILITY");
    public static final ExtendedAttributeDescriptor LEVERAGE_RETURN_FACTOR = new ExtendedAttributeDescriptor("LEVERAGE_RETURN_FACTOR");
    public static final ExtendedAttributeDescriptor BASE_DATE = new ExtendedAttributeDescriptor("BASE_DATE");
    public static final ExtendedAttributeDescriptor DURATION = new ExtendedAttributeDescriptor("DURATION");
    public static final ExtendedAttributeDescriptor CONVEXITY = new ExtendedAttributeDescriptor("CONVEXITY");
    public static final ExtendedAttributeDescriptor DV01 = new ExtendedAttributeDescriptor("DV01");
    public static final ExtendedAttributeDescriptor YR10_HEDGE_RATIO = new ExtendedAttributeDescriptor("YR10_HEDGE_RATIO");
    public static final ExtendedAttributeDescriptor CLS_PRICE_SCAN = new ExtendedAttributeDescriptor("CLS_PRICE_SCAN");

    public static final ExtendedAttributeDescriptor[] DEFAULT_STK_EAD = {
        EXPOSURE, DELTA, HISTORICAL_VOLATILITY, LEVERAGE_RETURN_FACTOR, CLS_PRICE_SCAN
    };

    /**
     * Same five descriptors in the same order as the stock set, so their indexes agree.
     */
    public static final ExtendedAttributeDescriptor[] DEFAULT_EQUITY_IND_EAD = {
        EXPOSURE, DELTA, HISTORICAL_VOLATILITY, LEVERAGE_RETURN_FACTOR, CLS_PRICE_SCAN
    };

    /**
     * Futures carry gamma, theta and rho but not vega, plus FUGIT and BASE_DATE.
     */
    public static final ExtendedAttributeDescriptor[] DEFAULT_FUT_EAD = {
        EXPOSURE, DELTA, GAMMA, THETA, RHO, FUGIT, BASE_DATE, CLS_PRICE_SCAN
    };

    /**
     * The futures set with VEGA inserted after THETA and IMPLIED_VOLATILITY after FUGIT, so from
     * RHO on the indexes differ: RHO is 4 in futures, 5 here.
     */
    public static final ExtendedAttributeDescriptor[] DEFAULT_OPT_EAD = {
        EXPOSURE, DELTA, GAMMA, THETA, VEGA, RHO, FUGIT, IMPLIED_VOLATILITY, BASE_DATE, CLS_PRICE_SCAN
    };

    /**
     * Bonds replace the greeks after delta with duration, convexity, DV01 and the ten-year hedge
     * ratio.
     */
    public static final ExtendedAttributeDescriptor[] DEFAULT_BOND_EAD = {
        EXPOSURE, DELTA, DURATION, CONVEXITY, DV01, YR10_HEDGE_RATIO, CLS_PRICE_SCAN
    };
}
