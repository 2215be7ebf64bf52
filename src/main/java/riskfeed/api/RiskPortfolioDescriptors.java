/*
 * Declares the portfolio-level descriptors and one default set holding all six in declaration
 * order. ProductPortfolioDescriptors reuses four of these same instances for category portfolios,
 * leaving out APPLIED_EXPIRY_SLICER and DYNAMICPSCAN_QUERY_NO. Since descriptors match by
 * identity, those four are recognised in both sets.
 */
package riskfeed.api;

/**
 * Attributes of a risk portfolio: its base currency, cash and exchange rates by currency, size and scan state.
 */
public class RiskPortfolioDescriptors {
    public static final ExtendedAttributeDescriptor BASE_CURRENCY = new ExtendedAttributeDescriptor("BASE_CURRENCY");
    public static final ExtendedAttributeDescriptor PORTFOLIO_CASH_BY_CASHCODE = new ExtendedAttributeDescriptor("PORTFOLIO_CASH_BY_CASHCODE");
    public static final ExtendedAttributeDescriptor EXCHRATE_BY_CASHCODE = new ExtendedAttributeDescriptor("EXCHRATE_BY_CASHCODE");
    public static final ExtendedAttributeDescriptor APPLIED_EXPIRY_SLICER = new ExtendedAttributeDescriptor("APPLIED_EXPIRY_SLICER");
    public static final ExtendedAttributeDescriptor PORTFOLIO_SIZE = new ExtendedAttributeDescriptor("PORTFOLIO_SIZE");
    public static final ExtendedAttributeDescriptor DYNAMICPSCAN_QUERY_NO = new ExtendedAttributeDescriptor("DYNAMICPSCAN_QUERY_NO");

    /**
     * Order fixes the indexes: BASE_CURRENCY is 0, PORTFOLIO_SIZE 4.
     */
    public static final ExtendedAttributeDescriptor[] DEFAULT_RISK_PF_EAD = {
        BASE_CURRENCY, PORTFOLIO_CASH_BY_CASHCODE, EXCHRATE_BY_CASHCODE, APPLIED_EXPIRY_SLICER, PORTFOLIO_SIZE, DYNAMICPSCAN_QUERY_NO
    };
}
