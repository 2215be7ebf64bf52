package feature.clearing;

/**
 * The account an order form trades for, and whether the form may trade and price for it.
 */
public class ClearingAccount {
    private final String account;
    private final boolean tradingEnabled;
    private final boolean pricingEnabled;

    public ClearingAccount(String account, boolean tradingEnabled, boolean pricingEnabled) {
        this.account = account;
        this.tradingEnabled = tradingEnabled;
        this.pricingEnabled = pricingEnabled;
    }

    public String getAccount() {
        return account;
    }

    public boolean isTradingEnabled() {
        return tradingEnabled;
    }

    public boolean isPricingEnabled() {
        return pricingEnabled;
    }
}
