package solleza.update;

import generictick.TickType;

import solleza.ChartWindowListener;
import solleza.freechartbridge.ChartSeriesBridge;

import java.util.Date;

import jclient.MarketData;

import optionmodel.Flags;

/**
 * Common parent for updaters of line charts showing bid or ask price for bar charts.
 */
public abstract class BarLineUpdate extends BaseUpdate
{
    /**
     * Class constructor.
     *
     * @param tickType Tick type of the updates.
     * @param cwl Chart window.
     * @param mdt Market data.
     * @param chartSeries Chart series responsible for storing data on a chart.
     */
    protected BarLineUpdate (TickType tickType, ChartWindowListener cwl, MarketData mdt, ChartSeriesBridge[] chartSeries)
    {
        super(tickType, cwl, mdt, chartSeries);
    }

    /**
     * Adds a point with provided value and date to the first series, or a gap
     * if the value is <code>Double.MAX_VALUE</code>.
     *
     * @param date Date to use for the point.
     * @param value Value to use for the point.
     */
    protected void addPoint (Date date, double value)
    {
        if (!BaseGraphUpdater.debugMode) {
            if (this.isSuspended()) {
                return;
            }
            // Double.MAX_VALUE means no value and becomes a gap instead of a plotted point.
            if (value == Double.MAX_VALUE) {
                this.getSeries()[0].appendGap(date);
                return;
            }
        }
        boolean raw = BaseGraphUpdater.debugMode
            ? this.isSuspended()
            : this.getChartWindow().getChartModel().getSettings().getDisplay().usesRawPrices();
        // Unless the display uses raw prices, the value is multiplied by Flags.PRICE_SCALE before
        // it is appended.
        this.getSeries()[0].appendValue(date, raw ? value : value * Flags.PRICE_SCALE);
    }
}
