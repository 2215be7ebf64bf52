package riskfeed.api;

/**
 * The positions of one product category inside a risk portfolio.
 */
public interface ProductPortfolioITF {
    public static enum ProductCategory {
        Equity, Forex, Commodity, MoneyMarket, Bond
    }
}
