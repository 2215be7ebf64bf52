package jclient;

/** Features the session's login turns on. */
public class FeatureFlags {
    private boolean dmmEnabled;

    /** Whether the designated market maker items are offered. */
    public boolean isDmmEnabled() {
        return dmmEnabled;
    }

    public void setDmmEnabled(boolean dmmEnabled) {
        this.dmmEnabled = dmmEnabled;
    }

    private boolean greekPortfolioEnabled;

    /** Whether the greek portfolio tool is offered. */
    public boolean isGreekPortfolioEnabled() {
        return greekPortfolioEnabled;
    }

    public void setGreekPortfolioEnabled(boolean greekPortfolioEnabled) {
        this.greekPortfolioEnabled = greekPortfolioEnabled;
    }

    private boolean priceIndexOptionsEnabled;

    /** Whether price index options (priced through futures) are offered. */
    public boolean isPriceIndexOptionsEnabled() {
        return priceIndexOptionsEnabled;
    }

    public void setPriceIndexOptionsEnabled(boolean priceIndexOptionsEnabled) {
        this.priceIndexOptionsEnabled = priceIndexOptionsEnabled;
    }
}
