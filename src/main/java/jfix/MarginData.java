/*
 * Holds one margin snapshot as immutable values, all set once by the constructor and returned
 * unchanged by the getters. Both the current and the whole-portfolio pairs give the margin and the
 * excess liquidity.
 */
package jfix;

/** The margin of an account now and for its whole portfolio, in its currency. */
public class MarginData {
    private final String currency;
    private final double currentMargin;
    private final double currentExcessLiquidity;
    private final double portfolioMargin;
    private final double portfolioExcessLiquidity;

    /**
     * The four doubles come in a fixed order: current margin, current excess liquidity, portfolio
     * margin, then portfolio excess liquidity. Swapped arguments still compile, so callers must
     * keep that order.
     */
    public MarginData(String currency, double currentMargin, double currentExcessLiquidity, double portfolioMargin, double portfolioExcessLiquidity) {
        this.currency = currency;
        this.currentMargin = currentMargin;
        this.currentExcessLiquidity = currentExcessLiquidity;
        this.portfolioMargin = portfolioMargin;
        this.portfolioExcessLiquidity = portfolioExcessLiquidity;
    }

    public String getCurrency() {
        return currency;
    }

    public double getCurrentMargin() {
        return currentMargin;
    }

    public double getCurrentExcessLiquidity() {
        return currentExcessLiquidity;
    }

    public double getPortfolioMargin() {
        return portfolioMargin;
    }

    public double getPortfolioExcessLiquidity() {
        return portfolioExcessLiquidity;
    }
}
