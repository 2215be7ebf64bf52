package jalrotor;

/**
 * The position an account holds in one currency, with the rate that converts it to the base
 * currency; Double.MAX_VALUE while the rate is not known.
 */
public class CurrencyPosition {
    private final String currency;
    private double exchangeRate = Double.MAX_VALUE;

    public CurrencyPosition(String currency, double exchangeRate) {
        this.currency = currency;
        this.exchangeRate = exchangeRate;
    }

    public String getCurrency() {
        return currency;
    }

    public double getExchangeRate() {
        return exchangeRate;
    }

    public String toString() {
        return currency + "@" + exchangeRate;
    }
}
