package jcolumn.portfolio;

import jclient.AppContext;

import talrenex.Portfolio;

/**
 * What the portfolio columns measure positions against: the session's account (the money
 * figures of its portfolio).
 */
public class ValueCatalog {
    public static final ValueCatalog INSTANCE = new ValueCatalog();

    private final AccountValues values = new AccountValues();

    /** The account's money figures. */
    public AccountValues marketDataMenuTools() {
        return values;
    }

    /** The session portfolio's values in its base currency. */
    public static class AccountValues {
        private static Portfolio portfolio() {
            return AppContext.getInstance().getPortfolio();
        }

        /**
         * The value of the symbol in the base currency: a currency the account has a summary of is
         * converted at its rate (Double.MAX_VALUE without one); any other symbol's value is already
         * in the base currency and stays as it is.
         */
        public double lookupValue(double value, String symbol) {
            Portfolio p = portfolio();
            if (p.getSummary(symbol) == null) {
                return value;
            }
            return p.convert(value, symbol);
        }

        /** The account's net liquidation value; 0 while the account feed has sent none. */
        public double totalValue() {
            double net = portfolio().getNetValue();
            return net == Double.MAX_VALUE ? 0 : net;
        }
    }
}
