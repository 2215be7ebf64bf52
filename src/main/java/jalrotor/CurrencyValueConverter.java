/*
 * Converts amounts with the exchange rate in the portfolios' currency summary for the given
 * currency, e.g. 100 at a rate of 1.25 gives 125.
 */
package jalrotor;

import jclient.AppContext;

import jutils.StringUtils;

class CurrencyValueConverter implements ValueConverter {
    public double convert( double value, String currency) {
        // The input passes through unconverted when the value is invalid, the currency is empty or
        // the session is not connected.
        if( StringUtils.isInvalid( value) ||
            StringUtils.isEmpty( currency) || !AppContext.getInstance().isConnected()) return value;

        AccountSummary summary = AppContext.instance().portfolios().currencySummary(currency);

        // Double.MAX_VALUE signals a currency that has no summary or no valid rate.
        if( summary == null) return Double.MAX_VALUE;
        double rate = summary.getExchangeRate();
        return !StringUtils.isInvalid( rate) ? value * summary.getExchangeRate() : Double.MAX_VALUE;
    }

    public boolean isConvertible( String currency) {
        if( StringUtils.isEmpty( currency) || !AppContext.getInstance().isConnected()) return false;

        AccountSummary summary = AppContext.instance().portfolios().currencySummary( currency);
        return summary != null && !StringUtils.isInvalid( summary.getExchangeRate());
    }
}
