package feature.market.efp;

import belvalio.DisplayType;

import feature.dividends.DividendSchedule;

import jclient.Contract2;
import jclient.MarketData;

/**
 * The market data of an EFP leg shown in another display type (an annualized rate): it carries the
 * leg's dividend schedule once its helper has it, and the formatters of its amounts and rates.
 */
public class EfpMarketData extends MarketData {
    private static final EfpFormatter DEFAULT_FORMATTER = new EfpFormatter(2);
    private static final EfpFormatter ALTERNATE_FORMATTER = new EfpFormatter(4);

    private DividendSchedule dividendSchedule;
    private boolean released;

    public EfpMarketData(Contract2 leg, DisplayType displayType) {
        super(leg);
        this.displayType = displayType;
    }

    /** The leg's dividend schedule; null until it is loaded, and after release. */
    public DividendSchedule getDividendSchedule() {
        return dividendSchedule;
    }

    void setDividendSchedule(DividendSchedule dividendSchedule) {
        if (!released)
            this.dividendSchedule = dividendSchedule;
    }

    /** The data is no longer shown: it drops the schedule and takes no later one. */
    public void release() {
        released = true;
        dividendSchedule = null;
    }

    /** Formats amounts (dividends) to cents. */
    public EfpFormatter getDefaultFormatter() {
        return DEFAULT_FORMATTER;
    }

    /** Formats rates, to four decimals. */
    public EfpFormatter getAlternateFormatter() {
        return ALTERNATE_FORMATTER;
    }
}
