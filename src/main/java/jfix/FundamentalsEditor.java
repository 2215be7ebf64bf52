package jfix;

import java.util.HashMap;
import java.util.Map;

/** The values the user set in place of the server's, such as interest rates by currency. */
public class FundamentalsEditor {
    private static final FundamentalsEditor INSTANCE = new FundamentalsEditor();

    private final Map<String, Double> rateOverrides = new HashMap<String, Double>();

    public static FundamentalsEditor getInstance() {
        return INSTANCE;
    }

    /** The rate the user set for the currency, or null to use the server's. */
    public synchronized Double getRateOverride(String currency) {
        return rateOverrides.get(currency);
    }
}
