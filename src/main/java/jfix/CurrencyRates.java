package jfix;

import java.util.HashMap;
import java.util.Map;

/** The exchange rates of currencies to the base currency, as the server sends them. */
public class CurrencyRates {
    private static final CurrencyRates INSTANCE = new CurrencyRates();

    private final Map<String, Double> rates = new HashMap<String, Double>();

    public static CurrencyRates getInstance() {
        return INSTANCE;
    }

    public synchronized void setRate(String currency, double rate) {
        rates.put(currency, Double.valueOf(rate));
    }

    /** The rate of the currency, or null when none is known. */
    public synchronized Double getRate(String currency) {
        return rates.get(currency);
    }
}
