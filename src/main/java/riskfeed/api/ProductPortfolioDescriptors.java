package riskfeed.api;

/**
 * Attributes of a product (category) portfolio inside a risk portfolio.
 */
public class ProductPortfolioDescriptors {

    public static final ExtendedAttributeDescriptor[] DEFAULT_RISK_PF_EAD = {
        RiskPortfolioDescriptors.BASE_CURRENCY, RiskPortfolioDescriptors.PORTFOLIO_CASH_BY_CASHCODE, RiskPortfolioDescriptors.EXCHRATE_BY_CASHCODE, RiskPortfolioDescriptors.PORTFOLIO_SIZE
    };
}
