/*
 * Adapts a HighLowDataSource to JFreeChart's OHLC, domain and range dataset interfaces by
 * forwarding almost every query and edit to the source. The dataset registers as an observer of
 * the source when built. Each source notification ends in fireDatasetChanged, so dataset listeners
 * learn of the change; notifications that arrive off the Swing event thread are first handed to a
 * DatasetRefreshTask through invokeLater. Bounds that the source gives as PriceRange become
 * JFreeChart Range objects, and a null is passed through. The static modeCounter is shared by all
 * instances and steers update and findTimeIndex.
 */
package com.ib.chart.bridge;

import com.ib.chart.charting.rendering.RenderableDataset;

import com.ib.support.indicator.PriceRange;

import solleza.data.BarSeries;
import solleza.data.CandleSeries;
import solleza.data.HighLowDataSeries;
import solleza.data.HighLowDataSource;
import solleza.data.PriceBar;

import java.util.Observable;
import java.util.Observer;

import javax.swing.SwingUtilities;

import org.jfree.data.DomainInfo;
import org.jfree.data.DomainOrder;
import org.jfree.data.Range;
import org.jfree.data.RangeInfo;
import org.jfree.data.general.AbstractSeriesDataset;
import org.jfree.data.xy.OHLCDataset;

import obtator.jutils.AppFlags;

public class ChartDataset extends AbstractSeriesDataset implements OHLCDataset, DomainInfo, RangeInfo, Observer, RenderableDataset {
    /**
     * Holds all the data; the dataset keeps none of its own, so every value read here reflects the
     * source at call time.
     */
    private final HighLowDataSource source;
    // Counted up while AppFlags.flowFlag is set; other paths branch on it being zero.
    public static int modeCounter;

    /**
     * The observer is registered at once, so later source notifications reach update; a null
     * source fails here with a NullPointerException.
     */
    public ChartDataset(HighLowDataSource source) {
        this.source = source;
        this.source.addObserver(this);
    }

    @Override
    public DomainOrder getDomainOrder() {
        // Promises JFreeChart no ordering of the x values.
        return DomainOrder.NONE;
    }

    public boolean setValueAt(int series, double value) {
        return this.source.setValueAt(series, value);
    }

    public void clearData() {
        this.source.clearData();
    }

    public String seriesName(int series) {
        return this.source.getSeriesName(series);
    }

    public HighLowDataSeries getHighLowSeries(int series) {
        return this.source.getHighLowSeries(series);
    }

    public CandleSeries getCandleSeries(int series) {
        return this.source.getCandleSeries(series);
    }

    @Override
    public Range getDomainBounds(boolean includeInterval) {
        // The source's PriceRange becomes a Range with the same low and high; a null from the
        // source is returned as null, not as an empty range.
        PriceRange result = this.source.getDomainRange(includeInterval);
        return result != null ? new Range(result.getLow(), result.getHigh()) : null;
    }

    @Override
    public double getDomainUpperBound(boolean includeInterval) {
        return this.source.getDomainUpperBound(includeInterval);
    }

    @Override
    public double getDomainLowerBound(boolean includeInterval) {
        return this.source.getDomainLowerBound(includeInterval);
    }

    @Override
    public double getXValue(int series, int item) {
        return this.source.getXValue(series, item);
    }

    @Override
    public Number getX(int series, int item) {
        return this.source.getX(series, item);
    }

    @Override
    public double getYValue(int series, int item) {
        return this.source.getYValue(series, item);
    }

    @Override
    public Number getY(int series, int item) {
        return this.source.getY(series, item);
    }

    @Override
    public double getHighValue(int series, int item) {
        return this.source.getHighValue(series, item);
    }

    @Override
    public Number getHigh(int series, int item) {
        return this.source.getHigh(series, item);
    }

    @Override
    public double getLowValue(int series, int item) {
        return this.source.getLowValue(series, item);
    }

    @Override
    public Number getLow(int series, int item) {
        return this.source.getLow(series, item);
    }

    @Override
    public double getOpenValue(int series, int item) {
        return this.source.getOpenValue(series, item);
    }

    @Override
    public Number getOpen(int series, int item) {
        return this.source.getOpen(series, item);
    }

    @Override
    public double getCloseValue(int series, int item) {
        return this.source.getCloseValue(series, item);
    }

    @Override
    public Number getClose(int series, int item) {
        return this.source.getClose(series, item);
    }

    public Number getStart(int series, int item) {
        return this.source.getStart(series, item);
    }

    public Number getEnd(int series, int item) {
        return this.source.getEnd(series, item);
    }

    public Number getMid(int series, int item) {
        return this.source.getMid(series, item);
    }

    public Number getVolume(int series, int item) {
        return this.source.getVolume(series, item);
    }

    public double getVolumeValue(int series, int item) {
        return 0.0d;
    }

    public int getSeriesCount() {
        return this.source.getSeriesCount();
    }

    public int getItemCount(int series) {
        return this.source.getItemCount(series);
    }

    public long getSeriesTimestamp(int index) {
        return this.source.getSeriesTimestamp(index);
    }

    public Comparable getSeriesKey(int series) {
        return this.source.getSeriesKey(series);
    }

    public void refreshSeries(int index) {
        this.source.refreshSeries(index);
    }

    /**
     * The argument order differs from the other getters: the item index comes first, as a long,
     * then the series.
     */
    public PriceBar getPriceBar(long index, int series) {
        return this.source.getPriceBar(index, series);
    }

    @Override
    public double getRangeLowerBound(boolean includeInterval) {
        return this.source.getRangeLowerBound(includeInterval);
    }

    @Override
    public double getRangeUpperBound(boolean includeInterval) {
        return this.source.getRangeUpperBound(includeInterval);
    }

    @Override
    public Range getRangeBounds(boolean includeInterval) {
        // The shared counter is read before the query and written back one higher only while
        // AppFlags.flowFlag is set, so with the flag on, a counter of 0 becomes 1 after one call.
        int depth = modeCounter;
        // Same PriceRange-to-Range conversion as getDomainBounds, but taken from the source's
        // value range.
        PriceRange result = this.source.getValueRange(includeInterval);
        Range range = result != null ? new Range(result.getLow(), result.getHigh()) : null;
        if (AppFlags.flowFlag) {
            depth++;
            modeCounter = depth;
        }
        return range;
    }

    @Override
    public void update(Observable o, Object arg) {
        // Off the event thread the refresh is queued with invokeLater, and while modeCounter is 0
        // the method returns without firing, so listeners are not notified from the calling
        // thread.
        if (!SwingUtilities.isEventDispatchThread()) {
            SwingUtilities.invokeLater(new DatasetRefreshTask(this));
            if (modeCounter == 0) {
                return;
            }
        }
        fireDatasetChanged();
    }

    /**
     * Maps a time in seconds to an item index by asking the pane's high-low series; with
     * modeCounter 0, a pane without a series gives -1.
     */
    public long findTimeIndex(int pane, long seconds) {
        int depth = modeCounter;
        HighLowDataSeries series = this.source.getHighLowSeries(pane);
        long index;
        if (depth == 0 && series == null) {
            index = -1L;
        } else {
            index = series.findTimeIndex(seconds);
        }
        // With a nonzero counter each call inverts the shared AppFlags.flowFlag, which in turn
        // decides whether getRangeBounds counts.
        if (depth != 0) {
            AppFlags.flowFlag = !AppFlags.flowFlag;
        }
        return index;
    }

    public BarSeries getBarSeries(int series) {
        // Returns the candle series as the BarSeries view of the same data.
        return getCandleSeries(series);
    }

    /**
     * Lets other classes in this package fire the inherited protected fireDatasetChanged on a
     * given dataset.
     */
    static void fireChanged(ChartDataset dataset) {
        dataset.fireDatasetChanged();
    }
}
