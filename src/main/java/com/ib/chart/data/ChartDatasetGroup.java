/*
 * Groups the chart's data containers on top of BaseDatasetGroup: three series collections, a
 * series list, two DatasetBridge wrappers over the base class's upper and lower datasets, a
 * one-series placeholder collection and a per-chart ChartDataCache. The constructor builds all of
 * them from one capacity. The provider overrides hand the collections and the list to base-class
 * code as SeriesProvider and ItemSource. reset and rebuild empty only the placeholder collection
 * after the base work, while destroy also clears both bridges and the cache.
 */
package com.ib.chart.data;

import com.ib.chart.bridge.DatasetBridge;
import com.ib.support.indicator.SeriesOptions;

import solleza.BaseDatasetGroup;
import solleza.freechartbridge.DataBridge;
import solleza.freechartbridge.Series;
import solleza.freechartbridge.SeriesProvider;
import solleza.misc.ItemSource;

import java.util.logging.Level;

import cybezo.data.cache.ChartDataCache;
import cybezo.data.series.DataSeries;
import cybezo.data.series.SeriesCollection;
import cybezo.data.series.SeriesList;

import jutils.ChartLogWriter;
import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;

import obtator.jutils.AppFlags;

public class ChartDatasetGroup extends BaseDatasetGroup
{
    private final SeriesCollection primarySeries;
    private final SeriesCollection secondarySeries;
    private final SeriesCollection tertiarySeries;
    /**
     * Served to base-class code through getItemSource, and its count is the last figure in
     * toString.
     */
    private final SeriesList dataset;
    private final DatasetBridge lowerBridge;
    private final DatasetBridge upperBridge;
    /**
     * Holds the single "placeholder" series added by the constructor. reset, rebuild and destroy
     * all clear it, and no method here adds it back.
     */
    private final SeriesCollection placeholderSeries;
    /**
     * Cleared only by destroy, so its contents survive reset and rebuild.
     */
    private final ChartDataCache cache;

    public SeriesCollection getPrimarySeries()
    {
        return primarySeries;
    }

    public SeriesCollection getTertiarySeries()
    {
        return tertiarySeries;
    }

    public SeriesCollection getSecondarySeries()
    {
        return secondarySeries;
    }

    public SeriesList getDataset()
    {
        return dataset;
    }

    public DatasetBridge getLowerBridge()
    {
        return lowerBridge;
    }

    public DatasetBridge getUpperBridge()
    {
        return upperBridge;
    }

    public SeriesCollection getPlaceholderSeries()
    {
        return placeholderSeries;
    }

    /**
     * Get the cache instance for this chart.
     */
    ChartDataCache getCache()
    {
        return this.cache;
    }

    /**
     * The same capacity sizes the base group, every SeriesCollection and the placeholder
     * DataSeries. chartConfig is used only to build the cache.
     */
    public ChartDatasetGroup(int capacity, DataBridge primaryBridge, Easing chartConfig)
    {
        super(capacity);

        final boolean flag = Easing.flag;

        this.primarySeries = new SeriesCollection(capacity);
        this.secondarySeries = new SeriesCollection(capacity);
        this.tertiarySeries = new SeriesCollection(capacity);
        this.dataset = new SeriesList();
        // Each bridge wraps the dataset that the base class returns at this point, which is after
        // super(capacity) has run.
        this.upperBridge = new DatasetBridge(getUpperDataset());
        this.lowerBridge = new DatasetBridge(getLowerDataset());
        this.placeholderSeries = new SeriesCollection(capacity);
        // The placeholder series is tied to the caller's primaryBridge rather than to either
        // bridge built here.
        DataSeries fc = new DataSeries("placeholder", capacity, null, false, primaryBridge);
        this.placeholderSeries.addSeries("placeholder", (Series) fc, SeriesOptions.PLACEHOLDER);

        this.cache = new ChartDataCache(chartConfig);

        if (flag)
        {
            AppFlags.flag = !AppFlags.flag;
        }
    }

    /**
     * Release the bridges, placeholder series and cache
     * held by this instance.
     */
    @Override
    public void destroy()
    {
        // Base cleanup runs first, then this class releases its own containers. The primary,
        // secondary and tertiary collections and the list are not cleared here.
        super.destroy();

        clearBridge(this.getLowerBridge());
        clearBridge(this.getUpperBridge());
        this.getPlaceholderSeries().clear();
        this.getCache().clear();
        DebugLog.log(ChartLogWriter.DebugArea.DATA, Level.FINEST, this, new Object[] {"Destroyed"});
    }
    
    @Override
    public void reset()
    {
        super.reset();
        this.placeholderSeries.clear();
    }

    @Override
    public void rebuild()
    {
        super.rebuild();
        this.placeholderSeries.clear();
    }

    @Override
    public void logState()
    {
        super.logState();
        DebugLog.log(ChartLogWriter.DebugArea.DATA, Level.FINEST, this,
                new Object[] { this.placeholderSeries});
    }
    
    protected static void clearBridge(DatasetBridge bridge)
    {
        if (Easing.flag || bridge != null)
        {
            bridge.clear();
        }
    }

    @Override
    public String toString()
    {
        // Counts appear in the order primary/secondary/upper/lower/tertiary/dataset. For example,
        // 2 primary series, 1 secondary series, 3 upper items and 5 list entries print as
        // "ChartDatasetGroup[2/1/3/0/0/5]@" followed by the hash code.
        return "ChartDatasetGroup[" + this.getPrimarySeries().getSeriesCount()
                + "/" + this.getSecondarySeries().getSeriesCount()
                + "/" + this.getUpperDataset().size()
                + "/" + this.getLowerDataset().size()
                + "/" + this.getTertiarySeries().getSeriesCount()
                + "/" + this.getDataset().getCount()
                + "]@" + hashCode();
    }

    @Override
    public ItemSource getItemSource()
    {
        return getDataset();
    }

    @Override
    public SeriesProvider getSecondaryProvider()
    {
        return getSecondarySeries();
    }

    @Override
    public SeriesProvider getTertiaryProvider()
    {
        return getTertiarySeries();
    }

    
    @Override
    public SeriesProvider getPrimaryProvider()
    {
        return getPrimarySeries();
    }
}
