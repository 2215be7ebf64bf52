/*
 * Builds and keeps the plots of one chart inside a combined plot: a price plot, an optional volume
 * plot, indicator plots held in a list, and an optional price histogram plot set beside them.
 * attachChart must run first, because it creates the combiner and the primary value axis that
 * createPrimaryPlot, createVolumePlot and addPlot use. rebuildSeries splits incoming series into
 * primary and dual collections, and attachDualRenderers then places them on dataset slots 1 and 2.
 * Bulk changes go through forEachPlot with an action object, and several of them turn notification
 * off and restore it afterwards. The class also converts between screen pixels and domain or range
 * values, and holds crosshair state that every plot reads.
 */
package com.ib.chart.charting.plot;

import com.ib.chart.bridge.PlotDataset;
import com.ib.chart.charting.ChartModel;
import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.axis.AxisFactory;
import com.ib.chart.charting.axis.AxisHolder;
import com.ib.chart.charting.axis.ChartValueAxis;
import com.ib.chart.charting.axis.TradingDayAxis;
import com.ib.chart.charting.gui.InteractiveChartPanel;
import com.ib.chart.charting.rendering.ItemRenderer;
import com.ib.chart.charting.rendering.PrimaryRenderer;
import com.ib.chart.charting.rendering.RenderingContext;
import com.ib.chart.charting.rendering.VolumeRenderer;
import com.ib.chart.data.ZoomableChartModel;
import com.ib.chart.gui.ChartControls;

import solleza.GraphSettingsUtil;
import solleza.data.HighLowDataSeries;
import solleza.settings.GraphTypes;
import solleza.settings.TimePeriod;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.Paint;
import java.awt.Stroke;
import java.awt.font.FontRenderContext;
import java.awt.font.LineMetrics;
import java.awt.geom.Rectangle2D;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.logging.Level;

import jclient.AppContext;
import jclient.Contract2;

import cybezo.data.histogram.PriceHistogramDataset;
import cybezo.data.series.GraphSeries;
import cybezo.data.series.GraphSeriesCollection;
import cybezo.data.series.SeriesChangeRelay;
import chart.settings.ChartWindowConfig;

import ji18n.Language;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsGraphSettings;

import jutils.ChartLogWriter.DebugArea;
import jutils.DebugLog;
import jutils.LinkBuilder;
import jutils.StringUtils;
import jutils.TimeValue;

import org.jfree.chart.axis.Axis;
import org.jfree.chart.axis.AxisLocation;
import org.jfree.chart.axis.NumberAxis;
import org.jfree.chart.axis.ValueAxis;
import org.jfree.chart.plot.XYPlot;
import org.jfree.chart.renderer.xy.XYItemRenderer;
import org.jfree.chart.renderer.xy.XYLineAndShapeRenderer;
import org.jfree.data.Range;
import org.jfree.data.general.Dataset;
import org.jfree.data.xy.XYDataset;
import org.jfree.ui.RectangleEdge;
import org.jfree.ui.RectangleInsets;

import trader.common.SwingUtils;
import trader.common.tag.TagConstants;

/**
 * Handles the chart renderer and plot.
 */
public class PlotView extends PlotController {

    /**
     * Weight passed to the combiner when the primary plot is added; the volume and indicator plots
     * take their weight from the chart settings instead.
     */
    private static final int PRIMARY_LAYER = 9;
    /**
     * The span of an axis is divided by this to give the scale returned by computeRangeScale and
     * getAxisScale; for example, a span of 130 gives 2.0.
     */
    private static final double RANGE_SPAN_DIVISOR = 65.0;
    private static final int DEFAULT_AXIS_COUNT = 2;
    /**
     * Dataset and renderer slot on the primary plot for the overlay; slots 1 and 2 hold the
     * primary-axis and dual-axis series collections.
     */
    public static final int OVERLAY_DATASET_INDEX = 3;
    /**
     * Measured tick label line height above which adjustAxisFont keeps shrinking an axis font.
     */
    private static final int MIN_LABEL_HEIGHT = 11;
    private ZoomableChartModel chartData;
    private ChartModel chartPanel;
    private AxisHolder<TradingDayAxis> primaryAxisHolder;
    /**
     * Holds only the indicator plots added by addPlot; the primary, volume and histogram plots
     * live in their own fields, so forEachSeriesPlot never reaches them.
     */
    private List<AnnotatedPlot> plots = new ArrayList<>();
    private AxisFactory axisFactory;
    /**
     * Entries of the form graphIndex;typeKey, one for each series bound to the dual axis;
     * rebuildSeries rebuilds the set and isDualKey reads it.
     */
    private final Set<String> dualSettingKeys = new HashSet<>();
    private HMDSCombinedPlot plotCombiner;
    private AnnotatedPlot primaryPlot;
    private PrimaryRenderer primaryRenderer;
    private AnnotatedPlot volumePlot;
    private VolumeRenderer volumeRenderer;
    private AnnotatedPlot histogramPlot;
    /** The plot shown alone over the chart's whole area; null while all plots share it. */
    private AnnotatedPlot maximizedPlot;
    /**
     * Survives clearHistogramPlot, which drops only the plot. It is unsubscribed when it is
     * replaced or when refreshAxes runs.
     */
    private PriceHistogramDataset histogram;
    /**
     * Set once by refreshAxes; after that, refreshAxes does nothing and refreshDataAndAxes returns
     * early.
     */
    private boolean disposed;
    /**
     * Starts true; createHistogramPlot clears it after showing the unavailable tag and sets it
     * again each time it builds a histogram plot.
     */
    private boolean histogramDirty = true;
    /**
     * Copied to each new plot and to the combiner, so plots built while notification is off stay
     * quiet as well.
     */
    private boolean notifyEnabled = true;
    private double lastScreenScale;
    /**
     * Double.MAX_VALUE marks no value. updateCrosshair fills it from the pointer's vertical pixel
     * through the primary range axis, and refreshCrosshair shows it as the primary plot's range
     * crosshair.
     */
    private double crosshairDomain = Double.MAX_VALUE;
    /**
     * Value on range axis 1 under the pointer; it is set only while a dual axis is active, and is
     * MAX_VALUE otherwise or after reset.
     */
    private double crosshairRange = Double.MAX_VALUE;
    private boolean domainCrosshairOn;
    private boolean rangeCrosshairOn;
    private ChartWindowConfig windowConfig;
    private SeriesChangeRelay seriesListener;
    /**
     * True only when the last updateDualAxis found dual series. It decides the axis layout in
     * applyLayoutConfig, the crosshairRange update and the mapping in toVolumeScale.
     */
    private boolean dualAxisActive;
    private ChartSeriesStyle plotState;
    private ChartValueAxis primaryAxisBinding;
    private ChartValueAxis dualAxisBinding;
    private GraphSeriesCollection primarySeries;
    private GraphSeriesCollection dualSeries;
    /**
     * Static and shared by every instance, as is crosshairRenderer below, so the label paint that
     * applyConfig sets on it applies to the overlay of every chart.
     */
    private static final ChartAction2 defaultVisitor = new PlotChangeNotifier();
    private static final XYLineAndShapeRenderer crosshairRenderer = new LabelledLineRenderer(false, false);


    public HMDSCombinedPlot getPlotCombiner() {
        return plotCombiner;
    }

    /**
     * @return the primaryPlot
     */
    public AnnotatedPlot getPrimaryPlot() {
        return primaryPlot;
    }

    /**
     * @param plot plot to compare
     * @return true if the given plot is the primary plot
     */
    public boolean isPrimaryPlot( AnnotatedPlot plot ) {
        return plot == primaryPlot;
    }


    /**
     * @return the volumePlot
     */
    public AnnotatedPlot getVolumePlot() {
        return volumePlot;
    }

    public double getCrosshairDomain() {
        return crosshairDomain;
    }

    public double getCrosshairRange() {
        return crosshairRange;
    }

    public ChartModel getChart() {
        return chartPanel;
    }

    public ChartWindowConfig getWindowConfig() {
        return windowConfig;
    }

    /**
     * Returns 0 while the window config hides volume; otherwise returns the volume mode from the
     * chart settings.
     */
    public int getVolumeEnabled() {
        return windowConfig.isVolumeShown() ? chartData.getChartSettings().getVolumeMode() : 0;
    }

    public ChartSeriesStyle getPlotState() {
        return plotState;
    }

    public GraphSeriesCollection getPrimarySeries() {
        return primarySeries;
    }

    public GraphSeriesCollection getDualSeries() {
        return dualSeries;
    }

    /**
     * Leaves every collaborator null, so any method that reaches chartData, axisFactory or the
     * axis holder needs the other constructor.
     */
    public PlotView() {
    }

    public PlotView( ZoomableChartModel chartData, AxisHolder<TradingDayAxis> axisHolder, AxisFactory axisFactory, ChartWindowConfig window ) {
        this.chartData = chartData;
        primaryAxisHolder = axisHolder;
        this.axisFactory = axisFactory;
        this.windowConfig = window;
    }


    // Rendering and plot setup
    /**
     * Attaches the chart panel to this chart model
     */
    public void attachChart( RenderingContext context, ChartModel chartPanel, SeriesChangeRelay seriesListener ) {
        // Drops the old histogram plot and detaches it from the old combiner before that combiner
        // is replaced below.
        clearHistogramPlot();

        // Runs over the plots of the previous attachment; this must happen before plots is cleared
        // further down.
        addListenerRemoval();
        // The old combiner stops listening to the domain axis held by the axis holder and is
        // released, because the new combiner registers on that same axis.
        if( plotCombiner != null ) {
            if( primaryAxisHolder.getDomainAxis() != null ) {
                primaryAxisHolder.getDomainAxis().removeChangeListener( plotCombiner );
            }
            plotCombiner.release();
        }
        this.seriesListener = seriesListener;
        this.chartPanel = chartPanel;
        plotState = new ChartSeriesStyle( this.chartPanel.getColorManager(), null );
        primaryAxisBinding = axisFactory.createPrimaryAxis( context, chartPanel, this.seriesListener );
        dualAxisActive = false;
        plotCombiner = new HMDSCombinedPlot( primaryAxisHolder.getDomainAxis(), chartPanel );
        plotCombiner.setListening( notifyEnabled );
        // The indicator plots and the volume plot belonged to the old combiner and are forgotten
        // here; the primary plot stays until createPrimaryPlot replaces it.
        plots.clear();
        volumePlot = null;
    }


    public void createPrimaryPlot( PlotDataset dataset, ItemRenderer renderer ) {
        // Strips renderers and axes from the previous primary plot before a new one takes the
        // primary axis binding.
        clearPlot( primaryPlot );
        primaryPlot = new AnnotatedPlot( chartPanel, dataset, null, primaryAxisBinding, renderer, "Primary", HMDSPlot.Type.PRIMARY );
        primaryPlot.setNotifyEnabled( notifyEnabled );
        plotCombiner.add( primaryPlot, PRIMARY_LAYER );
        // Read-only charts get no series listener on their dataset, and removeDataset mirrors this
        // rule.
        if( !chartPanel.isReadOnly() )
            dataset.addChangeListener( seriesListener );
        // Any renderer that is not a PrimaryRenderer leaves primaryRenderer null, and the volume
        // renderer is then linked to null as well.
        primaryRenderer = (renderer instanceof PrimaryRenderer ? (PrimaryRenderer) renderer : null);
        if( volumeRenderer != null )
            volumeRenderer.setPrimaryRenderer( primaryRenderer );
        // The first high-low series becomes the data that updateScreenScale selects and marks
        // candles in.
        primaryPlot.setPrimaryData( dataset.getHighLowSeries( 0 ) );
    }


    /**
     * Clears the renderers and axes of the given plot.
     */
    private static void clearPlot( AnnotatedPlot plot ) {
        if( plot != null ) {
            // Datasets stay on the plot; only its renderers and its domain and range axes are
            // dropped.
            for( int i = 0; i < plot.getDatasetCount(); i++ ) {
                plot.setRenderer( i, null );
            }
            plot.clearDomainAxes();
            plot.clearRangeAxes();
        }
    }


    /**
     * Attaches a secondary dataset and renderer.
     */
    public void attachDualRenderers( XYItemRenderer primary, XYItemRenderer secondary ) {
        // Needs rebuildSeries to have run, since primarySeries and dualSeries are null before
        // that. Slot 1 uses range axis 0 because it has no mapping, while slot 2 is mapped to axis
        // 1 in updateDualAxis.
        primaryPlot.setDataset( 1, primarySeries );
        primaryPlot.setRenderer( 1, primary );
        if( !chartPanel.isReadOnly() )
            primarySeries.addChangeListener( seriesListener );
        updateDualAxis( secondary );
        primaryAxisBinding.setPlot( primaryPlot );
        for( GraphSeries spanItem : primarySeries ) {
            primaryPlot.addGraphSeries( spanItem );
        }
        // Copies the chart data's marker value onto the primary plot once the series are in place.
        primaryPlot.setMarker( chartPanel.getChartData().getMarkerValue() );
    }


    public void setOverlayDataset( XYDataset dataset ) {
        // Uses the shared static renderer, so every chart's overlay picks up the label paint set
        // by applyConfig.
        primaryPlot.setDataset( OVERLAY_DATASET_INDEX, dataset );
        primaryPlot.setRenderer( OVERLAY_DATASET_INDEX, crosshairRenderer );
    }


    /**
     * Handles the dual axis renderer.
     */
    private void updateDualAxis( XYItemRenderer secondaryRenderer ) {
        // With no dual series, slot 2 and range axis 1 are left as they are and only the flag
        // turns false.
        dualAxisActive = dualSeries.getSeriesCount() > 0;
        if( dualAxisActive ) {
            primaryPlot.setDataset( 2, dualSeries );
            primaryPlot.setRenderer( 2, secondaryRenderer );

            // The settings of the first dual series alone choose the contract and the axis that
            // every dual series is drawn against.
            TwsGraphSettings settings = dualSeries.getGraphSeries( 0 ).getSettings();
            Contract2 contract = settings.resolveContract( AppContext.getInstance() );
            dualAxisBinding = axisFactory.createDualAxis( settings, contract, chartPanel );
            primaryPlot.setRangeAxis( 1, dualAxisBinding );
            // Dataset 2 is drawn against range axis 1, the dual axis, instead of the price axis.
            primaryPlot.mapDatasetToRangeAxis( 2, 1 );
        }
    }


    private static boolean isRthEnabled() {
        return AppContext.getInstance().getPreferences().isRthEnabled();
    }

    // Creates the volume plot
    public void createVolumePlot( ValueAxis domainAxis, ItemRenderer renderer ) {
        // Only a VolumeRenderer is kept and linked to the primary renderer; any other renderer
        // unlinks the previous volume renderer and forgets it.
        VolumeRenderer candidate = ((renderer instanceof VolumeRenderer) ? ((VolumeRenderer) renderer) : null);
        GraphSeriesCollection volumeData = chartData.getVolumeSeries();

        clearPlot( volumePlot );
        volumePlot = new AnnotatedPlot( chartPanel, volumeData, null, domainAxis, renderer, "Volume", HMDSPlot.Type.VOLUME );
        volumePlot.setNotifyEnabled( notifyEnabled );
        volumePlot.setVolumeData( volumeData );
        // The close item is offered only when RTH is off in the preferences, and applyPlotFilter
        // also requires close to be enabled and the chart to be writable.
        if( !isRthEnabled() ) {
            applyPlotFilter( volumePlot, new ZoomResetItem( this, Language.format( "Close_sth", new String[]{ Language.getText( "Volume" ) } ) ) );
        }
        // The plot weight is looked up in the chart settings by the label of the domain axis.
        plotCombiner.add( volumePlot, chartData.getChartSettings().getPlotWeight( domainAxis.getLabel() ) );
        if( candidate != null ) {
            volumeRenderer = candidate;
            volumeRenderer.setPrimaryRenderer( primaryRenderer );
        } else if( volumeRenderer != null ) {
            volumeRenderer.setPrimaryRenderer( (PrimaryRenderer) null );
            volumeRenderer = null;
        }
        for( GraphSeries item : volumeData ) {
            volumePlot.addGraphSeries( item );
        }
    }


    /**
     * Creates a certain plot for the given indicator
     */
    public void addPlot( String subLabel, GraphSeriesCollection series, ValueAxis axis, ItemRenderer renderer, String parentName ) {
        // Each call builds a new plot; nothing here checks whether a plot with the same sub label
        // already exists.
        AnnotatedPlot plot = AnnotatedPlot.createIndicatorPlot( chartPanel, series, axis, renderer, subLabel );
        plot.setNotifyEnabled( notifyEnabled );
        if( !isRthEnabled() ) {
            // parentName is replaced by the graph label for this sub label before it goes into the
            // close item's text.
            parentName = chartData.getChartSettings().getGraphLabel( parentName, subLabel );
            applyPlotFilter( plot, new LabelOverlayItem( this, Language.format( "Close_sth", new String[]{ parentName } ), subLabel ) );
        }
        // The weight is looked up by the axis label, in the same way as for the volume plot.
        plotCombiner.add( plot, chartData.getChartSettings().getPlotWeight( axis.getLabel() ) );
        // Only indicator plots enter the list, and closePlot later removes them from it.
        plots.add( plot );
        for( GraphSeries spanItem : series ) {
            plot.addGraphSeries( spanItem );
        }
    }


    /**
     * Applies the config to the chart panel
     */
    public void applyConfig( ChartWindowConfig config, ChartPainter mgr ) {
        // The histogram plot is built first so that the later steps, which go through forEachPlot,
        // style it with the other plots; applyLayoutConfig also needs it to place its axis.
        createHistogramPlot( config, mgr );
        applyPaint( mgr.getColor( config.getColors().getBackground() ) );
        applyLayoutConfig( config );
        applyLabelConfig( config );
        applyCrosshairStyle( mgr.getColor( config.getColors().getCrosshair() ), ChartModel.CROSSHAIR_STROKE );
        applyRenderingStyle( config, mgr );
        applyInsets( config );
        // Sets the overlay label paint on the static renderer, which every chart shares.
        crosshairRenderer.setBaseItemLabelPaint( mgr.getColor( config.getColors().getForeground() ), notifyEnabled );
    }


    /**
     * Applies the layout related settings to the chart.
     */
    private void applyLayoutConfig( ChartWindowConfig config ) {
        // The dual axis location counts only when dualAxisActive is true.
        plotCombiner.applyAxisLayout( config.getPriceAxisLocation(), config.getDualAxisLocation(), dualAxisActive );
        if( histogramPlot == null )
            return;
        // The histogram's own range axis goes to the bottom or left, whatever the price axis
        // location is.
        histogramPlot.setRangeAxisLocation( 0, AxisLocation.BOTTOM_OR_LEFT, false );
    }


    /**
     * Applies the label related settings to the chart.
     */
    private void applyLabelConfig( ChartWindowConfig config ) {
        plotCombiner.applyLabels( config.getLabelFormat(), config.getLabelPosition() );
    }


    /**
     * Removes the existing histogram plot from the combiner.
     */
    private void clearHistogramPlot() {
        if( plotCombiner != null )
            plotCombiner.setExtraPlot( (AnnotatedPlot) null );
        if( histogramPlot == null )
            return;
        // Only the plot is detached from the dataset; the histogram dataset itself is kept for
        // reuse.
        histogramPlot.setDataset( null );
        histogramPlot = null;
    }


    // Histogram creation helpers
    /**
     * Determines whether secondary price visualization is enabled for the current settings.
     */
    public boolean isSecondaryEnabled( ChartWindowConfig config ) {
        TwsGraphSettings settings = chartData.getChartSettings().getPrimaryGraph();
        // isPrimaryEnabled returns false for null settings, and the && then skips
        // isHistogramShown, so null settings never reach that call.
        return this.isPrimaryEnabled( config ) && settings.isHistogramShown();
    }

    /**
     * Gets the current TWS graph settings safely.
     */
    TwsGraphSettings getCurrentSettings() {
        return chartData.getChartSettings().getPrimaryGraph();
    }

    /**
     * Determines whether primary-price histogramming is enabled for the current settings.
     */
    public boolean isPrimaryEnabled( ChartWindowConfig config ) {
        TwsGraphSettings settings = getCurrentSettings();
        if( settings == null )
            return false;
        // Needs settings that apply to this config and time period and that are not hidden.
        return settings.isApplicable( config, chartData.getChartSettings().getTimePeriod() ) && !settings.isHidden();
    }

    /**
     * Determines whether the histogram is enabled in the settings but not available for the given config.
     */
    private boolean isHistogramDisabled( ChartWindowConfig config ) {
        TwsGraphSettings settings = getCurrentSettings();
        // histogramDirty makes this true at most once between histogram builds, because
        // createHistogramPlot clears the flag after showing the tag.
        return settings != null &&
            settings.isHistogramShown() &&
            !settings.isApplicable( config, chartData.getChartSettings().getTimePeriod() ) &&
            histogramDirty &&
            !settings.isHidden();
    }

    // The histogram is reused when the contract, time period and RTH setting are unchanged.
    private void createHistogramPlot( ChartWindowConfig config, ChartPainter mgr ) {
        // Checks that the chart settings exist before the contract is read from them.
        StringUtils.check( chartData.getChartSettings() != null, "No chart parameters" );
        Contract2 contract = chartData.getChartSettings().getContract( AppContext.getInstance() );
        if( contract == null )
            return;
        if( !isPrimaryEnabled( config ) )
            return;
        if( isRthEnabled() ) {
            // Adds a toolbar toggle item on every call that gets this far while RTH is enabled.
            getChart().getWindowConfig().getToolbarItems().add( new ToggleInvertedOption( this, "PriceVolumeHistogramPlot", Language.getText( "Volume_Histogram" ) ) );
        }
        if( !isSecondaryEnabled( config ) ) {
            if( !isHistogramDisabled( config ) ) {
                return;
            }
            LinkBuilder.showTag( chartPanel.getChartPane().getTagAnchor(), TagConstants.HW );
            histogramDirty = false;
        } else {
            boolean createNew = true;
            TimePeriod timePeriod = chartData.getChartSettings().getTimePeriod();
            boolean preferRth = chartData.getChartSettings().isUseRTH();
            // The old dataset is reused only when the contract is the same object and the time
            // period and RTH flag both match. For example, the same contract and period with the
            // RTH flag changed from true to false unsubscribes the old dataset and builds a new
            // one.
            if( histogram != null )
                if( histogram.getSource() != contract || histogram.getPeriod() != timePeriod || histogram.getUsesVolume() != preferRth ) {
                    histogram.unsubscribe();
                    DebugLog.log( DebugArea.GRAPHS, Level.FINE, this, new Object[]{"Primary EC or time period or RTH-use changed, creating new histogram"} );
                } else
                    createNew = false;
            if( createNew ) {
                histogram = new PriceHistogramDataset( primaryPlot, contract, timePeriod, preferRth );
            } else {
                histogram.setPlot( primaryPlot );
            }
            // A new plot is made on every call, even when the dataset is reused, and it shares the
            // primary value axis binding.
            histogramPlot = PriceHistogramDataset.createPlot( histogram, primaryAxisBinding );
            applyPlotFilter( histogramPlot, new LegendToggleItem( this, Language.format( "Close_sth", new String[]{ Language.getText( "Histogram" ) } ) ) );
            // The histogram's range axis gets the same config and painter styling as the other
            // axes.
            AxisFactory.configureAxis( histogramPlot.getRangeAxis(), config, mgr );
            plotCombiner.setExtraPlot( histogramPlot );
            histogramDirty = true;
        }
    }


    /**
     * Applies the background paints to the plots.
     */
    private void applyPaint( Paint bgColor ) {
        forEachPlot( new BackgroundPaintAction( this, bgColor ) );
    }


    /**
     * Applies the default event visitor to the primary plot.
     */
    public void applyVisitorToPrimary() {
        defaultVisitor.apply( primaryPlot );
    }


    /**
     * Applies the default event visitor to the plot.
     */
    public void applyVisitorToAll() {
        forEachPlot( defaultVisitor );
    }

    /**
     * Reapplies the crosshair settings to all plots and refreshes the series when no crosshair is active.
     */
    public void refreshPlots() {
        // Notification is off while the actions run, so each change does not notify on its own;
        // the earlier setting is restored afterwards, not forced on.
        boolean enabled = isNotifyEnabled();
        setNotifyEnabled( false );
        forEachPlot( new CrosshairAction( this ) );
        // Marks are cleared and the graph panel refreshed only when neither the domain nor the
        // range crosshair is on.
        if( !domainCrosshairOn && !rangeCrosshairOn ) {
            refreshSeriesAndBounds();
        }
        setNotifyEnabled( enabled );
    }


    public void setDomainCrosshairOn( boolean val ) {
        domainCrosshairOn = val;
    }

    public void setRangeCrosshairOn( boolean val ) {
        rangeCrosshairOn = val;
    }


    public void updateCrosshair( double domain, double range, Rectangle2D plotBounds, AnnotatedPlot caller ) {
        // Selects the candle nearest the pointer before the crosshair values change.
        updateScreenScale( domain, range, plotBounds );
        lastScreenScale = screenToDomain( domain, plotBounds, caller );
        // A caller other than the primary plot resets the value to MAX_VALUE. crosshairDomain
        // receives the primary range axis (index 0) value under the vertical pixel.
        crosshairDomain = (caller == primaryPlot) ? screenToRange( range, plotBounds, caller ) : Double.MAX_VALUE;
        if( dualAxisActive ) {
            // Axis 1 is the dual axis; while no dual axis is active, crosshairRange keeps its
            // previous value.
            crosshairRange = (caller == primaryPlot) ? convertRangeOfAxis( range, plotBounds, caller, true, 1 ) : Double.MAX_VALUE;
        }
        refreshCrosshair();
    }


    public void refreshCrosshair() {
        boolean beforeChange = isNotifyEnabled();
        setNotifyEnabled( false );
        if( primaryPlot != null ) {
            if( domainCrosshairOn )
                primaryPlot.setRangeCrosshairValue( crosshairDomain, !rangeCrosshairOn );
            if( windowConfig == null ) {
                // Filled lazily from the chart panel when the constructor without arguments left
                // it null.
                windowConfig = chartPanel.getWindowConfig();
            }
        }
        forEachPlot( new DomainCrosshairAction( this ) );
        setNotifyEnabled( beforeChange );
    }


    /**
     * Applies the given paint and stroke to the crosshairs of all plots.
     */
    private void applyCrosshairStyle( Paint paint, Stroke style ) {
        forEachPlot( new PaintStrokeAction( this, paint, style ) );
    }


    /**
     * Applies the given paint and stroke to the crosshairs of the plot.
     */
    void styleCrosshair( XYPlot plot, Paint paint, Stroke style ) {
        plot.setDomainCrosshairPaint( paint );
        plot.setDomainCrosshairStroke( style );
        // Not locked on data, so the crosshairs stay at the values refreshCrosshair sets instead
        // of snapping to the nearest data item.
        plot.setDomainCrosshairLockedOnData( false );
        plot.setRangeCrosshairPaint( paint );
        plot.setRangeCrosshairStroke( style );
        plot.setRangeCrosshairLockedOnData( false );
    }


    /**
     * Applies the gridline visibility and color to all plots.
     */
    private void applyRenderingStyle( ChartWindowConfig config, ChartPainter mgr ) {
        // Vertical gridlines need both the grid and the vertical grid shown, while horizontal ones
        // need only the grid; for example, grid shown with vertical hidden gives showXAxis false
        // and showYAxis true.
        boolean showXAxis = !config.isVerticalGridHidden() ? !config.isGridHidden() : false;
        boolean showYAxis = !config.isGridHidden();
        Color gridlineColor = mgr.getColor( config.getColors().gridlineColor() );
        forEachPlot( new GridlineAction( this, showXAxis, showYAxis, gridlineColor ) );
    }


    public boolean isNotifyEnabled() {
        return notifyEnabled;
    }

    public void setNotifyEnabled( boolean val ) {
        // The field is set first so the combiner and listener below receive the new value.
        // plotCombiner and seriesListener are used without null checks, so attachChart must have
        // run.
        notifyEnabled = val;
        forEachPlot( new SeriesRendererAction( this ) );
        plotCombiner.setListening( notifyEnabled );
        seriesListener.setSuspended( !notifyEnabled );
        DebugLog.log( DebugArea.PLOTTING, Level.FINER, this, new Object[]{"Enable notify", val} );
    }


    public void applyInsets( ChartWindowConfig config ) {
        // A 6-unit gap stands in for a hidden axis: at the bottom when the domain axis is hidden,
        // and on the left when the left axis is hidden. Top and right are always 6, so a shown
        // domain axis with a hidden left axis gives insets (6, 6, 0, 6).
        int spacing = config.isDomainAxisShown() ? 0 : 6;
        int offset = chartPanel.getAxisSettings().isLeftAxisShown() ? 0 : 6;
        plotCombiner.setInsets( new RectangleInsets( (double) 6, (double) offset, (double) spacing, (double) 6 ) );
    }


    public void removeDataset( Dataset dataset ) {
        if( dataset == null )
            return;
        if( primaryPlot == null )
            return;
        // Removes the listener only on writable charts, matching createPrimaryPlot and
        // attachDualRenderers, which add it only there.
        if( !chartPanel.isReadOnly() )
            dataset.removeChangeListener( seriesListener );
        forEachPlot( new DatasetListenerAction( this, dataset ) );
    }


    // Plot iteration and axis operations
    public void forEachPlot( ChartAction2 action ) {
        // Order: primary, volume, histogram, then the indicator plots in the order they were
        // added; absent plots are skipped.
        if( primaryPlot != null )
            action.apply( primaryPlot );
        if( volumePlot != null )
            action.apply( volumePlot );
        if( histogramPlot != null ) {
            action.apply( histogramPlot );
        }
        forEachSeriesPlot( action );
    }


    /**
     * Runs the action for all series based plots except for primary.
     */
    public void forEachSeriesPlot( ChartAction2 action ) {
        for( AnnotatedPlot plot : plots ) {
            action.apply( plot );
        }
    }


    public double getPrimaryRangeScale() {
        return getRangeScale( primaryPlot );
    }

    public double getRangeScale( AnnotatedPlot plot ) {
        return computeRangeScale( plot, 0 );
    }


    public double getScale( int index ) {
        // The index selects range axis 1 when a default-type series with that graph index sits on
        // the dual axis; otherwise it selects axis 0.
        return computeRangeScale( getPrimaryPlot(), isDualKey( index ) );
    }


    public int isDualKey( int index ) {
        // Builds the same index;key string that rebuildSeries stores, but always with the default
        // graph type's key, so a dual series of any other type gives 0.
        return dualSettingKeys.contains( (index + ";" + GraphTypes.DEFAULT.getKey()) ) ? 1 : 0;
    }


    private double computeRangeScale( AnnotatedPlot plot, int axisType ) {
        if( plot == null )
            return 0;
        // Math.abs makes the order of the two bounds irrelevant; for example, an axis from 100 to
        // 165 gives 65 / 65 = 1.0. A null plot gives 0.
        double lowerBound = plot.getRangeAxis( axisType ).getUpperBound();
        double upperBound = plot.getRangeAxis( axisType ).getLowerBound();
        double rangeSpan = Math.abs( lowerBound - upperBound );
        return rangeSpan / RANGE_SPAN_DIVISOR;
    }


    public double getAxisScale() {
        if( primaryAxisHolder == null )
            return 0;
        TradingDayAxis primaryAxis = primaryAxisHolder.getDomainAxis();
        if( primaryAxis == null )
            return 0;
        // Same span rule as computeRangeScale, applied to the shared domain axis; the method
        // returns 0 when there is no holder or no axis.
        double lowerBound = primaryAxisHolder.getDomainAxis().getUpperBound();
        double upperBound = primaryAxisHolder.getDomainAxis().getLowerBound();
        double rangeSpan = Math.abs( lowerBound - upperBound );
        return rangeSpan / RANGE_SPAN_DIVISOR;
    }


    // Screen/domain/range conversions
    /**
     * Converts the given pixel value to domain intervals.
     *
     * @param screenVal a pixel location on the plot, typically from the horizontal axis
     * @param area      the area of the graph being rendered
     * @param plot      the graph
     * @return the domain value
     */
    public double screenToDomain( double screenVal, Rectangle2D area, XYPlot plot ) {
        double domainVal = convertDomain( screenVal, area, plot, true );
        DebugLog.log( DebugArea.PLOTTING, Level.FINEST, this, new Object[]{screenVal + " [screen] -> " + new TimeValue( (long) domainVal ) + " [domain]"} );
        return domainVal;
    }


    /**
     * Converts the given domain value to pixels in the given graph
     */
    public double domainToScreen( double domainVal, Rectangle2D area, XYPlot plot ) {
        double screenVal = convertDomain( domainVal, area, plot, false );
        DebugLog.log( DebugArea.PLOTTING, Level.FINEST, this, new Object[]{new TimeValue( (long) domainVal ) + " [domain] -> " + screenVal + " [screen]"} );
        return screenVal;
    }


    private double convertDomain( double inputVal, Rectangle2D area, XYPlot plot, boolean toDomain ) {
        double outputVal = inputVal;
        // A null plot or area returns the input unchanged, and so does the histogram plot, which
        // is not converted through the shared domain axis.
        if( plot == null || area == null ) {
            return outputVal;
        }
        if( plot == histogramPlot )
            return outputVal;
        RectangleEdge domainAxisEdge = plot.getDomainAxisEdge();
        // Every other plot converts through the shared primary domain axis, using only its own
        // domain axis edge.
        ValueAxis primaryAxis = primaryAxisHolder.getDomainAxis();
        return toDomain ? primaryAxis.java2DToValue( inputVal, area, domainAxisEdge ) : primaryAxis.valueToJava2D( inputVal, area, domainAxisEdge );
    }


    /**
     * Converts the given pixel value to range intervals regardless of whether secondary axes are in use.
     *
     * @param screenVal a pixel location on the plot, typically from the vertical axis
     * @param area      the area of the graph being rendered
     * @param plot      the graph
     * @return range value
     */
    public double screenToRange( double screenVal, Rectangle2D area, XYPlot plot ) {
        return convertRange( screenVal, area, plot, true );
    }


    public double rangeToScreen( double domainVal, Rectangle2D area, XYPlot plot ) {
        return convertRange( domainVal, area, plot, false );
    }


    public double screenToRangeOfAxis( double screenVal, Rectangle2D area, XYPlot plot, int index ) {
        return convertRangeOfAxis( screenVal, area, plot, true, isDualKey( index ) );
    }

    public double rangeOfAxisToScreen( double domainVal, Rectangle2D area, XYPlot plot, int index ) {
        return convertRangeOfAxis( domainVal, area, plot, false, isDualKey( index ) );
    }


    private double convertRange( double inputVal, Rectangle2D area, XYPlot plot, boolean toRange ) {
        return convertRangeOfAxis( inputVal, area, plot, toRange, 0 );
    }


    private double convertRangeOfAxis( double inputVal, Rectangle2D area, XYPlot plot, boolean toRange, int yAxisIndexOrKey ) {
        double outputVal = inputVal;
        if( plot == null || area == null ) {
            return outputVal;
        }
        if( plot == histogramPlot )
            return outputVal;
        // only the primary plot uses the given axis index
        int rangeAxisIndex = plot == primaryPlot ? yAxisIndexOrKey : 0;
        RectangleEdge rangeAxisEdge = plot.getRangeAxisEdge( rangeAxisIndex );
        // A plot other than the primary plot always converts through its range axis 0.
        ValueAxis rangeAxis = plot.getRangeAxis( rangeAxisIndex );
        return toRange ? rangeAxis.java2DToValue( inputVal, area, rangeAxisEdge ) : rangeAxis.valueToJava2D( inputVal, area, rangeAxisEdge );
    }

    public String formatValue( double val, XYPlot plot, int rangeAxisIndex ) {
        String str = Double.toString( val );
        if( plot == null ) {
            return str;
        }
        if( plot == histogramPlot ) {
            return str;
        }
        // only the primary plot uses the given axis index
        rangeAxisIndex = plot == primaryPlot ? rangeAxisIndex : 0;
        ValueAxis rangeAxis = plot.getRangeAxis( rangeAxisIndex );
        if( !(rangeAxis instanceof NumberAxis) ) {
            return str;
        }
        NumberAxis numberAxis = (NumberAxis) rangeAxis;
        // An override format on the axis takes precedence; otherwise the axis's current tick unit
        // formats the value. A non-number axis, a null plot or the histogram plot gets
        // Double.toString.
        NumberFormat formatter = numberAxis.getNumberFormatOverride();
        if( formatter == null ) {
            return numberAxis.getTickUnit().valueToString( val );
        }
        return formatter.format( val );
    }


    public double toVolumeScale( double screenVal ) {
        if( !dualAxisActive ) {
            // no secondary axis, value is returned unchanged
            return screenVal;
        }
        Range primaryRange = primaryPlot.getRangeAxis( 0 ).getRange();
        Range secondaryRange = primaryPlot.getRangeAxis( 1 ).getRange();
        if( !secondaryRange.contains( screenVal ) ) {
            // not in valid range
            return screenVal;
        }
        double lowerBound = secondaryRange.getLowerBound();
        double length = secondaryRange.getLength();
        // A linear map from the dual axis range onto the primary axis range. For example, dual
        // 0..1000, primary 50..60 and value 250 give 50 + 250 * 10 / 1000 = 52.5. Values outside
        // the dual range, and all values while no dual axis is active, pass through unchanged.
        return primaryRange.getLowerBound() + (screenVal - lowerBound) * primaryRange.getLength() / length;
    }


    public AnnotatedPlot getPlotByName( String plotId ) {
        // An empty id or "Primary", the name given in createPrimaryPlot, returns the primary plot;
        // any other id is looked up among the combiner's subplots.
        return StringUtils.isEmpty( plotId ) ? primaryPlot : "Primary".equals(
            plotId ) ? primaryPlot : plotCombiner.findSubplot( plotId );
    }


    // Geometry and axis refresh helpers
    public static Rectangle2D expandRectangle( Rectangle2D area, int amount ) {
        // Zero returns the same instance. Otherwise a clone is widened by amount, keeping x, y and
        // height, so width 100 with amount -10 gives 90, which is how shrinkRectangle narrows.
        if( amount == 0 )
            return area;
        Rectangle2D copy = (Rectangle2D) area.clone();
        copy.setRect( area.getX(), area.getY(), area.getWidth() + amount, area.getHeight() );
        return copy;
    }

    public static Rectangle2D shrinkRectangle( Rectangle2D area, int amount ) {
        return expandRectangle( area, -amount );
    }


    // Cleanup and series binding
    /**
     * Releases the axes used for all plots
     */
    public void refreshAxes() {
        // Tears down only once; later calls return at once, and refreshDataAndAxes stops working
        // after the first call too.
        if( disposed ) {
            return;
        }
        disposed = true;
        clearPlot( primaryPlot );
        clearPlot( volumePlot );
        if( histogram != null ) {
            histogram.unsubscribe();
        }
        if( primaryAxisBinding != null ) {
            // The value axis and the domain axis each stop notifying their plot and forget it, so
            // the axes no longer hold references to the plots.
            primaryAxisBinding.removeChangeListener( primaryAxisBinding.getPlot() );
            primaryAxisBinding.setPlot( null );
        }
        TradingDayAxis domainAxis = primaryAxisHolder.getDomainAxis();
        if( domainAxis != null ) {
            domainAxis.removeChangeListener( domainAxis.getPlot() );
            domainAxis.setPlot( null );
        }
        if( plotCombiner == null )
            return;
        plotCombiner.release();
    }


    public void updateScreenScale( double domain, double range, Rectangle2D plotBounds ) {
        if( chartData == null )
            return;
        HighLowDataSeries candles = primaryPlot != null ? primaryPlot.getPrimaryData() : null;
        if( candles != null ) {
            // The domain value is rounded to a long, and the candle nearest that domain and range
            // pair is selected.
            long domainVal = Math.round( screenToDomain( domain, plotBounds, primaryPlot ) );
            double rangeVal = screenToRange( range, plotBounds, primaryPlot );
            candles.selectItem( candles.findNearestItem( domainVal, rangeVal ) );
            candles.markDomain( domainVal, 0.3871 );
        }
    }


    public void refreshSeriesAndBounds() {
        if( chartData == null )
            return;
        HighLowDataSeries candles = primaryPlot != null ? primaryPlot.getPrimaryData() : null;
        if( candles != null )
            candles.clearMarks();
        // After the marks are cleared, nothing is refreshed when the chart model has no graph
        // panel.
        InteractiveChartPanel panel = chartPanel.getChartModel().getGraphPanel();
        if( panel == null )
            return;
        panel.refresh();
    }


    public void refreshDataAndAxes() {
        if( seriesListener == null || disposed ) {
            return;
        }
        // A datasetChanged call with a null event pushes a change through the series listener, and
        // the view state is invalidated before the axes auto-adjust.
        seriesListener.datasetChanged( null );
        chartPanel.getViewState().invalidate();
        // The dual axis auto-adjusts only when the primary axis did not. If either reports an
        // adjustment, the chart is laid out again; otherwise a repaint is enough.
        boolean autoAdjusted = primaryAxisBinding.autoAdjust();
        if( !autoAdjusted && dualAxisBinding != null ) {
            autoAdjusted = dualAxisBinding.autoAdjust();
        }
        if( autoAdjusted )
            chartPanel.relayoutChart();
        else
            chartPanel.repaintChart();
    }


    /**
     * Maps axis selection 1 to dataset index 2, anything else to 0.
     */
    public int toggleSecondaryIndex( int index ) {
        // Selection 1 is the dual axis, whose series sit in dataset 2 according to updateDualAxis.
        return index == 1 ? 2 : 0;
    }


    private void addListenerRemoval() {
        // Runs the refresh action over the plots that exist at the moment of the call.
        forEachPlot( new ChartRefreshAction( this ) );
    }


    void detachDatasets( XYPlot plot ) {
        if( plot == null )
            return;
        if( plot.getDatasetCount() <= 0 )
            return;
        for( int dataIndex = 0; dataIndex < plot.getDatasetCount(); ++dataIndex ) {
            XYDataset dataset = plot.getDataset( dataIndex );
            // Each non-null dataset stops notifying the plot, but the datasets stay attached to
            // it.
            if( dataset != null )
                dataset.removeChangeListener( plot );
        }
    }


    private void applySettingsForSymbol( String ibSymbol ) {
        // Becomes true when an exclusive graph type deactivates a paired or linked one, and then
        // picks a full model list refresh over a graph refresh at the end.
        boolean modelListRefreshRequired = false;
        for( TwsGraphSettings graphSettings : chartData.getChartSettings().getSettingsForSymbol( ibSymbol ) ) {
            // Custom graphs are activated under a key and value built from their own definition.
            if( graphSettings.isCustom() ) {
                GraphKey key = graphSettings.getDefinition().createKey( graphSettings );
                String value = graphSettings.getDefinition().createValue( graphSettings );
                chartData.getChartSettings().getGraphSettingsMap().activate( key );
                chartData.updateGraphSettings( key, value, graphSettings );
            } else if( graphSettings.isActive() && graphSettings.isStandalone() ) {
                TwsGraphSettings secondChartSettings = null;
                // An exclusive primary or secondary type deactivates every other active entry in
                // the settings map.
                if( graphSettings.getGraphType() == GraphTypes.EXCLUSIVE_PRIMARY || graphSettings.getGraphType() == GraphTypes.EXCLUSIVE_SECONDARY ) {
                    for( Object item : chartData.getChartSettings().getGraphSettingsMap().values() ) {
                        TwsGraphSettings value = (TwsGraphSettings) item;
                        if( value.isActive() && value != graphSettings ) {
                            value.setActive( false );
                            modelListRefreshRequired |=
                                value.getGraphType() == GraphTypes.PAIRED_PRIMARY || value.getGraphType() == GraphTypes.LINKED_PRIMARY ||
                                    value.getGraphType() == GraphTypes.PAIRED_SECONDARY || value.getGraphType() == GraphTypes.LINKED_SECONDARY;
                        }
                    }
                } else if( graphSettings.getGraphType() == GraphTypes.PAIRED_PRIMARY ) {
                    for( Object item : chartData.getChartSettings().getGraphSettingsMap().values() ) {
                        TwsGraphSettings value = (TwsGraphSettings) item;
                        if( value.isActive() && value != graphSettings && value.getGraphType() == GraphTypes.EXCLUSIVE_PRIMARY ) {
                            secondChartSettings = value;
                        }
                    }
                } else if( graphSettings.getGraphType() == GraphTypes.PAIRED_SECONDARY ) {
                    for( Object item : chartData.getChartSettings().getGraphSettingsMap().values() ) {
                        TwsGraphSettings value = (TwsGraphSettings) item;
                        if( value.isActive() && value != graphSettings && value.getGraphType() == GraphTypes.EXCLUSIVE_SECONDARY ) {
                            secondChartSettings = value;
                        }
                    }
                }
                ChartControls controls = chartPanel.getView().getControls();
                // The controls switch to this graph type first, then to the partner's type if a
                // partner was found.
                controls.updateGraphType( graphSettings.getGraphType(), null, false );
                if( secondChartSettings != null ) {
                    controls = chartPanel.getView().getControls();
                    controls.updateGraphType( secondChartSettings.getGraphType(), null, false );
                }
            } else {
                // Each lookup code keys[i] is paired with values[i], so values must have at least
                // as many entries as keys.
                String[] keys = graphSettings.getGraphType().getLookupCodes( graphSettings, GraphSettingsUtil.getParameterSource( graphSettings ) );
                String[] values = graphSettings.getGraphType().getIdKeys( graphSettings, graphSettings.getKeyName() );
                GraphKey key;
                for( int keyIndex = 0; keyIndex < keys.length; ++keyIndex ) {
                    key = TwsGraphSettings.createKey( keys[keyIndex], graphSettings.getGraphType() );
                    chartData.updateGraphSettings( key, values[keyIndex], graphSettings );
                }
                // Activates the entry under the graph's own key name after every lookup code has
                // been written.
                key = TwsGraphSettings.createKey( graphSettings.getKeyName(), graphSettings.getGraphType() );
                chartData.getChartSettings().getGraphSettingsMap().activate( key );
            }
            // An all-hours graph type turns RTH use off in the chart settings.
            if( graphSettings.getGraphType() == GraphTypes.ALL_HOURS )
                chartData.getChartSettings().setUseRTH( false );
        }
        // The choice of refresh is made once, after every settings entry for the symbol has been
        // handled.
        if( modelListRefreshRequired ) {
            chartPanel.getChartPane().refreshModelList();
        } else {
            chartPanel.getChartPane().refreshGraphs();
        }
    }


    public boolean rebuildSeries( GraphSeriesCollection newSeries, int dualAxis ) {
        // Fresh collections on each call drop the series of earlier calls, and both collections
        // receive the dualAxis argument.
        primarySeries = new GraphSeriesCollection( dualAxis );
        dualSeries = new GraphSeriesCollection( dualAxis );
        dualSettingKeys.clear();
        for( int seriesIndex = 0; seriesIndex < newSeries.getSeriesCount(); ++seriesIndex ) {
            GraphSeries spanItem = newSeries.getGraphSeries( seriesIndex );
            TwsGraphSettings graphSettings = newSeries.getGraphSeries( seriesIndex ).getSettings();
            // Series with DUAL axis selection go to dualSeries and record their index;type key,
            // and every other series goes to primarySeries.
            if( graphSettings.getAxisSelection() == TwsGraphSettings.AxisSelection.DUAL ) {
                dualSeries.addGraphSeries( spanItem );
                dualSettingKeys.add( graphSettings.getGraphIndex() + ";" + graphSettings.getGraphType().getKey() );
            } else {
                primarySeries.addGraphSeries( spanItem );
            }
        }
        // Only the dual series are registered on the primary plot here, so primaryPlot must
        // already exist; attachDualRenderers registers the primary ones.
        for( GraphSeries spanItem : dualSeries ) {
            primaryPlot.addGraphSeries( spanItem );
        }

        return dualSeries.getSeriesCount() > 0;

    }


    private void applyPlotFilter( AnnotatedPlot plot, ChartOverlayItem filter ) {
        // The overlay item is added only when the controls allow closing and the chart is
        // writable; otherwise the plot gets no close item.
        boolean showPlot = chartPanel.getView().getControls().isCloseEnabled();
        if( showPlot && !chartPanel.isReadOnly() )
            plot.addOverlayItem( filter );
    }


    // Font helpers
    // shrinks the tick label fonts of the plot's axes while they are taller than the minimum label height
    static void adjustPlotFonts( Graphics2D g2d, XYPlot plot ) {
        // adjust font for domain
        for( int axisIndex = 0, count = plot.getDomainAxisCount(); axisIndex < count; ++axisIndex )
            adjustAxisFont( g2d, plot.getDomainAxis( axisIndex ) );
        // adjust font for range
        for( int axisIndex = 0, count = plot.getRangeAxisCount(); axisIndex < count; ++axisIndex ) {
            Axis rangeAxis = plot.getRangeAxis( axisIndex );
            adjustAxisFont( g2d, rangeAxis );
        }
    }


    private static void adjustAxisFont( Graphics2D g2d, Axis axis ) {
        // Empty axis slots come back as null and are skipped.
        if( axis == null )
            return;
        float refHeight = measureTickLabelHeight( g2d, axis );
        float newHeight = refHeight;
        int retryCount = 0;
        // The loop runs only while the measured height is above MIN_LABEL_HEIGHT, and each pass
        // shrinks the font further, so a tall label gets smaller; the pre-increment caps
        // it at nine shrink passes.
        while( newHeight > MIN_LABEL_HEIGHT && ++retryCount < 10 ) {
            // reduce the font size and re-measure
            axis.setTickLabelFont( SwingUtils.shrinkFont( axis.getTickLabelFont() ) );
            newHeight = measureTickLabelHeight( g2d, axis );
        }
        // Logs only when at least one shrink changed the measured height.
        if( newHeight != refHeight )
            DebugLog.log( DebugArea.PLOTTING, Level.INFO, axis.getPlot(), new Object[]{axis, "Adjust tick label font", refHeight, newHeight, axis.getTickLabelFont()} );
    }


    private static float measureTickLabelHeight( Graphics2D g2d, Axis axis ) {
        Font refFont = axis.getTickLabelFont();
        FontRenderContext ctx = g2d.getFontRenderContext();
        // Measures a fixed sample of digits and letters with the graphics context's render
        // context, so the result depends on both the font and that context.
        LineMetrics metrics = refFont.getLineMetrics( "1234567890KMB", ctx );
        return metrics.getHeight();
    }

    public boolean isDomainCrosshairOn() {
        return domainCrosshairOn;
    }

    public boolean isRangeCrosshairOn() {
        return rangeCrosshairOn;
    }

    public void update( int x, int y, Rectangle2D area ) {
        // An integer pixel position is treated as a pointer over the primary plot.
        updateCrosshair( x, y, area, primaryPlot );
    }

    public void reset() {
        // Both values return to MAX_VALUE, the no-value marker, before the crosshair is refreshed.
        crosshairDomain = Double.MAX_VALUE;
        crosshairRange = Double.MAX_VALUE;
        refreshCrosshair();
    }

    public int getMargin() {
        // getMargin and getInset both return the layout's axis offset.
        return chartPanel.getLayout().getAxisOffset();
    }

    public int getInset() {
        return chartPanel.getLayout().getAxisOffset();
    }

    // closes the sub plot of an indicator: it leaves the combined plot and is no longer drawn
    void closePlot( String label ) {
        AnnotatedPlot plot = plotCombiner.findSubplot( label );
        // Unknown labels and the primary plot are ignored; the list and the combiner both drop the
        // plot before the layout is redone.
        if( plot == null || plot == primaryPlot )
            return;
        plots.remove( plot );
        plotCombiner.remove( plot );
        chartPanel.relayoutChart();
    }

    /** The number of plots the chart draws: the price plot, the volume plot and the indicator plots. */
    public int getCount() {
        // Counts the combiner's subplots, and returns 0 before attachChart has created a combiner.
        return plotCombiner == null ? 0 : plotCombiner.getSubplots().size();
    }

    /** Highlights the plot of this id, and no other; a null id highlights none. */
    public void highlight( String plotId ) {
        // Every plot is set on or off in one pass, so the previous highlight is cleared at the
        // same time.
        forEachPlot( plot -> plot.setHighlighted( plotId != null && plotId.equals( plot.getPlotId() ) ) );
    }

    /** How the price axis panel names a plot: by its axis label, else by its id. */
    public String describe( String label, String plotId ) {
        return StringUtils.isEmpty( label ) ? plotId : label;
    }

    public AnnotatedPlot getMaximizedPlot() {
        return maximizedPlot;
    }

    /** The plots made a volume histogram, which the combined plot draws beside the subplots. */
    public boolean gb() {
        return histogramPlot != null;
    }

    /** The plot whose overlay items are searched where the pointer is over no subplot: the price plot. */
    public AnnotatedPlot getStyler() {
        return primaryPlot;
    }
}
