/*
 * Supplies a single-series interval dataset for a horizontal price/volume histogram: each item is
 * a price level as X with its volume as Y, read from the contract's histogram data for a period.
 * Construction subscribes a listener to that data; each update copies the price levels into prices
 * and either resets or refreshes the chart view. The range runs from zero to 1.2 times the largest
 * volume among prices inside the domain bounds, which come from the plot's data range. createPlot
 * assembles the plot, axes and renderer around a dataset, and unsubscribe detaches the listener.
 */
package cybezo.data.histogram;

import com.ib.chart.charting.axis.AxisNumberFormat;
import com.ib.chart.charting.axis.ChartValueAxis;
import com.ib.chart.charting.plot.HMDSPlot;
import com.ib.chart.charting.plot.AnnotatedPlot;

import solleza.settings.TimePeriod;

import java.util.logging.Level;

import jclient.Contract2;
import jclient.HistogramData;
import jclient.record.DelayedPolicy;

import jutils.ChartLogWriter;
import jutils.DebugLog;
import jutils.QuantityField;
import jutils.StringUtils;

import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.DomainInfo;
import org.jfree.data.Range;
import org.jfree.data.RangeInfo;
import org.jfree.data.xy.AbstractIntervalXYDataset;

import obtator.jutils.AppFlags;

public class PriceHistogramDataset extends AbstractIntervalXYDataset implements RangeInfo, DomainInfo {

    public static final String PLOT_NAME = "PriceVolumeHistogramPlot";

    private static final String SERIES_NAME = "Price histogram";

    /**
     * Headroom multiplier applied above the tallest visible bar.
     */
    private static final double PRICE_RANGE_FACTOR = 1.2;

    private static final int ZERO_VALUE = 0;

    private AnnotatedPlot plot;

    private final Contract2 source;

    private final TimePeriod period;

    private final boolean usesVolume;

    /**
     * Price levels copied from the histogram data on each ready refresh; getX and getY return null
     * while it is null.
     */
    private Double prices[];


    /**
     * Both helpers get this dataset and call back through the package accessors at the end of the
     * class.
     */
    private final QuantityField priceListener = new HistogramCallback(this);

    private final DelayedPolicy recordListener = new HistogramStateRecord(this);

    /**
     * Static, so one value is shared by every dataset and is read by HistogramPlot and
     * HistogramRenderer as well.
     */
    public static boolean flipped;

    public Contract2 getSource() {
        return source;
    }

    public TimePeriod getPeriod() {
        return period;
    }

    public boolean getUsesVolume() {
        return usesVolume;
    }

    public void setPlot(AnnotatedPlot plot) {
        this.plot = plot;
    }

    /**
     * Fields are set before subscribe because it reads plot, source, period and usesVolume. With
     * AppFlags.toggled set, flipped ends up the opposite of its value on entry.
     */
    public PriceHistogramDataset(AnnotatedPlot plot, Contract2 source, TimePeriod period, boolean usesVolume) {
        boolean bypass = flipped;


        this.plot = plot;
        this.source = source;
        this.period = period;
        this.usesVolume = usesVolume;

        subscribe();

        if (AppFlags.toggled) {
            flipped = !bypass;
        }
    }

    /**
     * Adds priceListener to the histogram data, except when the data is ready but the chart has
     * not loaded; then a DeferredSubscription is queued through StringUtils.invokeLater and no
     * listener is added now. With flipped set, the listener is added without that check.
     */
    private void subscribe() {
        boolean bypass = flipped;
        HistogramData data = fetchData();

        if (!bypass) {

            // the chart is not loaded yet, so subscribe later
            if (data.isReady() && (!bypass && !plot.getChart().isLoaded())) {

                StringUtils.invokeLater(new DeferredSubscription(this));


                if (!bypass) {
                    return;
                }
            }

            data = fetchData();
        }

        data.addListener(priceListener);
    }

    public Range getRangeBounds(boolean visibleOnly) {
        return new Range(getRangeLowerBound(visibleOnly), getRangeUpperBound(visibleOnly));
    }

    /**
     * Keeps the largest volume among prices inside the domain bounds, starting from 0, so an empty
     * dataset, no price in view, or a null domain range gives 0. E.g. visible volumes 300 and 500
     * give 500 × 1.2 = 600.
     */
    public double getRangeUpperBound(boolean visibleOnly) {
        boolean bypass = flipped;

        Range domainRange = getDomainBounds(visibleOnly);
        double max = ZERO_VALUE;

        if (domainRange != null) {

            for (int i = 0; i < getItemCount(0); i++) {
                double position = getXValue(0, i);

                if (bypass) {
                    return max * PRICE_RANGE_FACTOR;
                }

                if (domainRange.contains(position)) {
                    double value = getYValue(0, i);
                    max = Math.max(max, value);
                }
            }

            if (bypass) {
                DebugLog.log(ChartLogWriter.DebugArea.DATA, Level.FINER, this, new Object[]{"Price range is null"});
            }
        } else {
            DebugLog.log(ChartLogWriter.DebugArea.DATA, Level.FINER, this, new Object[]{"Price range is null"});
        }

        return max * PRICE_RANGE_FACTOR;
    }

    public double getRangeLowerBound(boolean visibleOnly) {
        return ZERO_VALUE;
    }

    /**
     * The price range is taken from the plot's data range on its range axis, whatever visibleOnly
     * is.
     */
    public Range getDomainBounds(boolean visibleOnly) {
        return plot.getDataRange(plot.getRangeAxis());
    }

    public double getDomainLowerBound(boolean visibleOnly) {
        return getDomainBounds(visibleOnly).getLowerBound();
    }

    public double getDomainUpperBound(boolean visibleOnly) {
        return getDomainBounds(visibleOnly).getUpperBound();
    }

    public int getItemCount(int series) {
        if (flipped || prices != null) {
            return prices.length;
        } else {
            return 0;
        }
    }

    public Comparable getSeriesKey(int series) {
        return SERIES_NAME;
    }

    /**
     * Intervals have zero width: start and end of X and of Y equal the point value.
     */
    public Number getStartX(int series, int item) {
        return getX(series, item);
    }

    public Number getEndX(int series, int item) {
        return getX(series, item);
    }

    public Number getStartY(int series, int item) {
        return getY(series, item);
    }

    public Number getEndY(int series, int item) {
        return getY(series, item);
    }

    /**
     * Without flipped: until the data is ready nothing happens; then its price levels are copied
     * into prices, and a null update resets the chart view while any other refreshes it.
     */
    private void refresh(boolean dataIsNull) {
        boolean bypass = flipped;
        boolean refreshValues = fetchData().isReady();

        if (!bypass) {
            if (!refreshValues) {
                return;
            }

            prices = fetchData().getPrices();

            refreshValues = dataIsNull;
        }

        if (refreshValues) {
            plot.getChart().resetView();
            if (!bypass) {
                return;
            }
        }

        plot.getChart().refreshView();
        return;
    }

    /**
     * An item past the end, or no prices yet, gives null rather than an exception.
     */
    @Override
    public Number getX(int series, int item) {
        Double value = null;

        if (prices != null && item < prices.length) {
            value = prices[item];
        }

        return value;
    }

    /**
     * Volume is looked up live for the item's price, scaled by the contract's size multiplier and
     * truncated to a long: 12.5 with multiplier 100 gives 1250.
     */
    @Override
    public Number getY(int series, int item) {
        Long value = null;

        if (prices != null && item < prices.length) {
            long longValue = (long) (fetchData().getVolume(prices[item].doubleValue()) * source.getSizeMultiplier());
            value = new Long(longValue);
        }

        return value;
    }

    public int getSeriesCount() {
        return 1;
    }


    /**
     * Builds the plot with null axes and renderer, then fills them in: a new number axis for
     * range, the caller's axis for domain, and a HistogramRenderer. Horizontal orientation puts
     * price down the side and volume across. With flipped set, AppFlags.toggled is inverted.
     */
    public static AnnotatedPlot createPlot(PriceHistogramDataset dataset, ChartValueAxis domainAxis) {
        boolean bypass = flipped;

        AnnotatedPlot ret = new HistogramPlot(domainAxis.getChart(),
                dataset,
                null,
                null,
                null,
                PLOT_NAME,
                HMDSPlot.Type.HISTOGRAM);

        NumberAxis rangeAxis = createAxis(ret);

        ret.setRangeAxis(rangeAxis);
        ret.setDomainAxis(domainAxis);
        ret.setRenderer(new HistogramRenderer(ret, dataset, null));
        ret.setOrientation(PlotOrientation.HORIZONTAL);

        if (bypass) {
            AppFlags.toggled = !AppFlags.toggled;
        }

        return ret;
    }

    /**
     * Empty label, vertical tick labels and AxisNumberFormat(1); the axis is tied to the plot
     * before it is returned.
     */
    private static NumberAxis createAxis(AnnotatedPlot plot) {
        NumberAxis axis = new NumberAxis("");

        axis.setVerticalTickLabels(true);

        axis.setNumberFormatOverride(new AxisNumberFormat(1));

        axis.setPlot(plot);

        return axis;
    }

    /**
     * Without flipped, a dataset with no source is left alone; otherwise priceListener is removed
     * from the data fetched now.
     */
    public void unsubscribe() {
        boolean bypass = flipped;
        if (!bypass) {

            if (source == null) {
                return;
            }

        }


        fetchData().removeListener(priceListener);
    }

    /**
     * Looks the data up on each call with the period, the volume choice and this dataset's delay
     * policy.
     */
    private HistogramData fetchData() {
        return source.getHistogramData(this.period, usesVolume, recordListener);
    }

    // Accessors for the helper classes of this package.
    static void refreshData(PriceHistogramDataset dataset, boolean dataIsNull) {
        dataset.refresh(dataIsNull);
    }

    static Contract2 sourceOf(PriceHistogramDataset dataset) {
        return dataset.source;
    }

    static QuantityField priceListenerOf(PriceHistogramDataset dataset) {
        return dataset.priceListener;
    }

    static HistogramData dataOf(PriceHistogramDataset dataset) {
        return dataset.fetchData();
    }

    /**
     * Reruns the full subscribe check, so another deferral is queued if the data is ready and the
     * chart still has not loaded.
     */
    static void subscribeAgain(PriceHistogramDataset dataset) {
        dataset.subscribe();
    }
}
