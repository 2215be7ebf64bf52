package com.ib.chart.charting;

import chart.settings.AdjustableChartColor;
import chart.settings.ChartColorMgr;
import chart.settings.ChartWindowConfig;
import com.ib.chart.ChartWindowHost;
import com.ib.chart.charting.axis.AxisFactory;
import com.ib.chart.charting.axis.AxisHolder;
import com.ib.chart.charting.axis.DomainAxis;
import com.ib.chart.charting.axis.RangeAxis;
import com.ib.chart.charting.axis.TradingDayAxis;
import com.ib.chart.charting.gui.ChartInteraction;
import com.ib.chart.charting.gui.ChartMouseHandler2;
import com.ib.chart.charting.gui.ChartScrollModel;
import com.ib.chart.charting.gui.InteractionHandler;
import com.ib.chart.charting.gui.TextAnnotationDialog;
import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.ChartPlot;
import com.ib.chart.charting.plot.PlotController;
import com.ib.chart.charting.plot.PlotView;
import com.ib.chart.charting.rendering.ChartContext;
import com.ib.chart.bridge.PlotDataset;
import com.ib.chart.charting.rendering.ChartRenderer;
import com.ib.chart.charting.rendering.RendererFactory;
import com.ib.chart.charting.rendering.RenderingContext;
import com.ib.chart.charting.rendering.RenderingOptions;
import com.ib.chart.charting.tooltip.TooltipModel;
import com.ib.chart.data.ZoomableChartModel;
import com.ib.chart.execution.ExecutionChartFactory;
import com.ib.chart.gui.ChartModel;
import com.ib.chart.order.OrderChartFactory;
import com.ib.chart.order.OrderModel;

import java.awt.Frame;
import java.awt.geom.Rectangle2D;
import java.text.SimpleDateFormat;
import java.util.List;

import javax.swing.JFrame;

import jclient.AccountInfo;
import jclient.AppContext;
import jclient.Contract2;

import solleza.data.DataSeries;
import solleza.settings.BarSize;
import solleza.settings.BarSizes;
import solleza.data.HighLowDataItem;
import solleza.data.HighLowDataSeries;
import solleza.data.HighLowDataSource;

import belvalio.chart.TwsAxisMarker;
import belvalio.chart.TwsChartAnnotation;
import belvalio.chart.TwsChartSettings;
import belvalio.chart.TwsMarkerDirection;
import belvalio.chart.TwsTextAnnotation;

import cybezo.data.series.SeriesChangeRelay;
import cybezo.hotkey.HotkeyManager;

import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.XYPlot;
import org.jfree.data.DomainInfo;
import org.jfree.data.Range;

import jutils.JtsCalendar;
import jutils.StringUtils;

import pelbetec.selection.SelectionProvider;

import trader.common.hotkey.HotkeyContext;
import trader.common.hotkey.HotkeyDispatcher;

/**
 * The chart of a chart panel: it holds the plots, the axes, the settings and the data that the
 * panel hands it, builds the JFreeChart that the panel's canvas draws and delegates the view's
 * work to them.
 */
public class PriceChart implements Chart, ChartComponent, ChartLayout, ChartViewState, ChartDisplayOptions,
        AxisHolder<TradingDayAxis>, ChartView {

    /** Share of the visible range that one zoom step adds or removes. */
    private static final double ZOOM_FACTOR = 0.25;
    /** Bars added or removed on the right by addHorizontalSpace/removeHorizontalSpace. */
    private static final int SPACE_STEP = 5;

    private final ChartModel model;
    private final ZoomableChartModel chartData;
    private final DomainAxis domainAxis;
    private final RangeAxis rangeAxis;
    private final OrderChartFactory orderFactory;
    private final ExecutionChartFactory executionFactory;
    private final ChartWindowConfig config;
    private final boolean historical;
    private final ChartPainter painter;
    private final boolean isLocked;
    private final PriceScale priceScale = new PriceScale(this);
    /**
     * What the chart's renderers and axes draw for. It is not the chart itself: the chart's
     * getSession() is its view session, the context's is its settings.
     */
    private final ChartContext context = new ChartContext() {
        public TooltipModel getTooltipModel() { return PriceChart.this.getTooltipModel(); }
        public boolean isAnnotationEnabled() { return PriceChart.this.isAnnotationEnabled(); }
        public Contract2 getContract() { return PriceChart.this.getContract(); }
        /** While the chart's query loads its data, TradingDayAxis draws no time axis. */
        public boolean isLoaded() { return PriceChart.this.getLoadState().isLoading(); }
        public boolean isRealtime() { return PriceChart.this.isRealtime(); }
        public TwsChartSettings getSession() { return getSettings(); }
        public boolean getReplacedDataMap() { return PriceChart.this.getReplacedDataMap(); }
        public ZoomableChartModel getLoadState() { return PriceChart.this.getLoadState(); }
    };
    private final ChartRenderer renderAdapter = new ChartRenderer(context, this);

    private final TooltipModel tooltipModel = new TooltipModel();
    private final OrderModel orderModel = new OrderModel();
    private final com.ib.chart.gui.ChartControls controls = new com.ib.chart.gui.ChartControls();
    private final com.ib.chart.charting.axis.AxisMarkers markers = new com.ib.chart.charting.axis.AxisMarkers();
    private final AxisFactory axisFactory = new AxisFactory();
    private final RenderingContext renderingContext = new RenderingContext();
    /** The undo stack of the marker and annotation edits; it tells this chart when it changes. */
    private final ChartViewport undoStack = new ChartViewport(this);
    private final SeriesChangeRelay seriesRelay = new SeriesChangeRelay(event -> repaintChart());

    private PlotView plotView;
    private ChartPlot chartPlot;
    private JFreeChart chart;
    private TradingDayAxis timeAxis;
    private long timeAxisSpan;
    private ChartScrollModel scrollModel;
    private SelectionProvider selectionProvider;
    private InteractionHandler overlay;
    private String title = "";
    private boolean interactive;
    private boolean exporting;
    private boolean loaded;
    private boolean scrolledToEnd = true;
    private boolean realtime;
    private boolean hoverTracking;
    private boolean hoverInfo;
    private boolean eventsVisible = true;
    private boolean tooltipActive;
    private boolean tooltipStale;
    private boolean panelShown = true;
    private boolean legendShown = true;
    private boolean needsRelayout;
    private int extraSpace;
    private Range savedRange;

    public PriceChart(ChartModel model, ZoomableChartModel zoomableModel, DomainAxis domainAxis, RangeAxis rangeAxis, OrderChartFactory orderFactory, ExecutionChartFactory executionFactory, ChartWindowConfig cfg, RenderingOptions renderingOptions, boolean historical, ChartPainter painter, boolean isLocked) {
        this.model = model;
        this.chartData = zoomableModel;
        this.domainAxis = domainAxis;
        this.rangeAxis = rangeAxis;
        this.orderFactory = orderFactory;
        this.executionFactory = executionFactory;
        this.config = cfg;
        this.historical = historical;
        this.painter = painter;
        this.isLocked = isLocked;
        // A historical (print) chart never takes the mouse.
        this.interactive = !historical;
    }

    // The chart and its parts

    /**
     * Builds the plots again from the chart's data and settings, and the JFreeChart around them.
     */
    public void createChart() {
        // the time axis the plots share, over the chart's period
        // the axis is made anew for a new query's timeline, whose period may be another
        long span = chartData.getPeriodEnd() - chartData.getPeriodStart();
        if (timeAxis == null || timeAxis.getTimeline() != chartData.getPrimaryChart() || span != timeAxisSpan) {
            if (timeAxis != null) {
                timeAxis.unregisterListeners();
            }
            timeAxis = new TradingDayAxis(chartData.getPrimaryChart(), new SimpleDateFormat(), this, span);
            timeAxisSpan = span;
        }
        if (plotView == null) {
            plotView = new PlotView(chartData, this, axisFactory, config);
        }
        plotView.attachChart(renderingContext, this, seriesRelay);
        // the bars in the colours of the chart's scheme (RendererFactory), or a line through the closes
        PlotDataset bars = new PlotDataset(getBars());
        plotView.createPrimaryPlot(bars, getShowHiLow() ? RendererFactory.createBarRenderer(bars, getColorManager(), painter)
                : RendererFactory.createLineRenderer(bars, getColorManager(), painter, !getSettings().isUseRTH()));
        plotView.applyConfig(config, painter);
        if (chartPlot == null) {
            chartPlot = new ChartPlot(chartData, plotView, getColorManager(), painter, orderFactory, executionFactory,
                    undoStack, config);
        }
        if (overlay == null && !historical) {
            overlay = new ChartMouseHandler2(chartPlot, this);
        }
        chart = new com.ib.chart.charting.plot.HmdsChart(this, null, JFreeChart.DEFAULT_TITLE_FONT, plotView.getPlotCombiner(), false);
        // the price axis panel works on the chart once it is built
        chartData.getPriceAxis().setChart(this);
        if (title != null && title.length() > 0) {
            chart.setTitle(title);
        }
        needsRelayout = false;
    }

    /** The primary plot's bars: the chart's bar series for its contract, once the model holds it. */
    private HighLowDataSource getBars() {
        HighLowDataSource bars = new HighLowDataSource();
        HighLowDataSeries series = (HighLowDataSeries) chartData.getSeriesMap().get(chartData.getContractKey());
        if (series != null) {
            bars.addSeries(series);
        }
        return bars;
    }

    /** The JFreeChart the panel's canvas draws, or null before createChart. */
    public JFreeChart getChart() {
        return chart;
    }

    public ChartViewport getUndoStack() {
        return undoStack;
    }

    /** The markers, annotations and orders drawn over the plots. */
    public ChartPlot getChartPlot() {
        return chartPlot;
    }

    /** The chart's plots, as the renderers and the price axis panel count and find them. */
    @Override
    public PlotView getPlots() {
        return plotView;
    }

    public PlotView getPlotView() {
        return plotView;
    }

    @Override
    public TradingDayAxis getDomainAxis() {
        return timeAxis;
    }

    public RangeAxis getPriceAxis() {
        return rangeAxis;
    }

    public ZoomableChartModel getChartData() {
        return chartData;
    }

    public OrderChartFactory getOrderManager() {
        return orderFactory;
    }

    public ExecutionChartFactory getExecutionManager() {
        return executionFactory;
    }

    /** High/Low bars show unless the settings draw the primary graph as a line (onToggleBarType). */
    public boolean getShowHiLow() {
        return !getSettings().isLineMode();
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setTitle(String title) {
        this.title = title;
        if (chart != null) {
            chart.setTitle(title);
        }
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setScrollModel(ChartScrollModel scrollModel) {
        this.scrollModel = scrollModel;
    }

    public com.ib.chart.gui.ChartControls getControls() {
        return controls;
    }

    public com.ib.chart.charting.axis.AxisMarkers getMarkers() {
        return markers;
    }

    /** The scroll model: its extent is the range the view shows, its value where it stands. */
    public javax.swing.BoundedRangeModel getTargetModel() {
        return scrollModel;
    }

    public javax.swing.BoundedRangeModel getMoveModel() {
        return scrollModel;
    }

    public com.ib.chart.charting.alert.AbstractChartAlert getAlerts() {
        return alerts;
    }

    /** The alerts on the chart's contract, labelled by its primary graph; a trigger redraws the chart. */
    private final com.ib.chart.charting.alert.AbstractChartAlert alerts = new com.ib.chart.charting.alert.AbstractChartAlert() {
        protected Contract2 getDataSource() {
            return getContract();
        }

        protected belvalio.chart.MarkerStyle getMarkerStyle() {
            return getSettings().getMarkers().getStyle();
        }

        protected String getLabel() {
            belvalio.chart.TwsGraphSettings primary = getSettings().getPrimaryGraph();
            return primary == null ? "???" : primary.getName();
        }

        protected void onTrigger() {
            refresh();
        }
    };

    /** The mouse handler the canvas hands its events to (the chart window's tools). */
    public InteractionHandler getOverlay() {
        return overlay;
    }

    /** The mouse tool the chart runs now (its overlay), or null when the overlay is no chart tool. */
    public ChartInteraction getActiveInteraction() {
        return overlay instanceof ChartInteraction ? (ChartInteraction) overlay : null;
    }

    /** The label placement of the chart's plots, cleared on each drawing. */
    public ChartRenderer getRenderAdapter() {
        return renderAdapter;
    }

    public void setSelectionProvider(SelectionProvider selectionProvider) {
        this.selectionProvider = selectionProvider;
    }

    public void setInteractive(boolean interactive) {
        this.interactive = interactive;
    }

    public void setExporting(boolean exporting) {
        this.exporting = exporting;
    }

    /** A query started: the chart shows the old data until it ends. */
    public void onBeginningOfQuery() {
        loaded = false;
    }

    public void onEndOfQuery() {
        loaded = true;
        needsRelayout = true;
        refresh();
    }

    public boolean needsRelayout() {
        return needsRelayout;
    }

    public void relayout() {
        relayoutChart();
    }

    /** Applies the panel's settings to the plots again. */
    public void applySettings() {
        if (plotView != null) {
            plotView.applyConfig(config, painter);
        }
        relayoutChart();
    }

    /** Remembers the visible range so the view can come back to it (restoreView, restoreAfterPrint). */
    public void saveView() {
        savedRange = getXRange();
    }

    public void restoreView() {
        if (savedRange != null && chart != null) {
            chart.getXYPlot().getDomainAxis().setRange(savedRange);
        }
        repaintChart();
    }

    /** After printing, the screen chart takes its own range and layout again. */
    public void restoreAfterPrint() {
        relayoutChart();
    }

    public void resetSessionMarkers() {
        if (plotView != null) {
            plotView.refreshPlots();
        }
    }

    public double getLowerBound() {
        return getXRange().getLowerBound();
    }

    public double getUpperBound() {
        return getXRange().getUpperBound();
    }

    public boolean isScrollLocked() {
        return !scrolledToEnd;
    }

    public boolean isTradingEnabled() {
        return orderFactory != null && !historical && !getSettings().isReadOnly();
    }

    public boolean supportsAlerts() {
        return !historical && !getSettings().isReadOnly() && getContract() != null;
    }

    public void removeCrosshair() {
        if (plotView != null) {
            plotView.setDomainCrosshairOn(false);
            plotView.setRangeCrosshairOn(false);
            plotView.reset();
        }
        repaintChart();
    }

    /** Deletes the selected annotation. */
    public void removeMarker() {
        if (chartPlot != null && chartPlot.getAnnotationSelection() != null) {
            TwsChartAnnotation selected = chartPlot.getAnnotationSelection().getAnnotation();
            if (selected != null) {
                chartPlot.deleteMarker(selected, true);
            }
        }
    }

    public void removeAllMarkers() {
        if (chartPlot != null) {
            chartPlot.getAnnotationManager().clearAnnotationsAndMarkers();
        }
    }

    /** Deletes the text annotations, as one undoable step. */
    public void removeAllText() {
        if (chartPlot != null) {
            chartPlot.getAnnotationManager().clearTextAnnotations();
        }
    }

    public void clearAllAnnotations() {
        if (chartPlot != null) {
            chartPlot.clearAnnotations();
        }
    }

    public void resizeBars(boolean inflate) {
        if (inflate) {
            zoomIn();
        } else {
            zoomOut();
        }
    }

    /** Adds empty space after the last bar. */
    public void addHorizontalSpace() {
        extraSpace += SPACE_STEP;
        relayoutChart();
    }

    public void removeHorizontalSpace() {
        extraSpace = Math.max(0, extraSpace - SPACE_STEP);
        relayoutChart();
    }

    public ChartLayout getLayout() {
        return this;
    }

    public ChartViewState getViewState() {
        return this;
    }

    /**
     * Shows start to end (the scroll bar moved there); with loadData the data model's available
     * range first reaches back to start (ZoomableChartModel.panToTime).
     */
    public void setRange(long start, long end, boolean loadData) {
        if (start >= end) {
            return;
        }
        if (loadData) {
            chartData.panToTime(start);
        }
        chartData.setVisibleRange(start, end);
        scrolledToEnd = end >= chartData.getDomainEnd(true);
        if (chart != null) {
            chart.getXYPlot().getDomainAxis().setRange(start, end);
        }
    }

    /** The plots of the chart, which highlight one of them (the price axis panel's menu entries). */
    public PlotView getPlotHighlighter() {
        return plotView;
    }

    public void clearHighlight() {
        if (plotView != null) {
            plotView.highlight(null);
        }
        repaintChart();
    }

    public ChartCrosshair getCrosshair() {
        return new ChartCrosshair(plotView);
    }

    /** The chart's data model, which tells whether its query is still loading. */
    public ZoomableChartModel getLoadState() {
        return chartData;
    }

    public ChartDisplayOptions getDisplayOptions() {
        return this;
    }

    public ChartDisplayOptions getViewOptions() {
        return this;
    }

    public boolean isTradeFlagged() {
        return getSettings().isShowTrades();
    }

    public boolean isExtendedHours() {
        return !getSettings().isUseRTH();
    }

    public boolean isCacheEnabled() {
        return !config.isBufferDisabled();
    }

    public boolean isAtNow() {
        return scrolledToEnd;
    }

    public void cycleBarSize() {
        long base = chartData.getBaseBarSizeSeconds();
        long next = base;
        List sizes = BarSizes.getAll();
        for (int i = 0; i < sizes.size(); i++) {
            long duration = ((BarSize) sizes.get(i)).getDuration();
            if (duration > chartData.getBarSizeSeconds() && duration % base == 0) {
                next = duration;
                break;
            }
        }
        chartData.setBarSize(next);
        relayoutChart();
    }

    public void invalidate() {
        needsRelayout = true;
    }

    /**
     * Shows the time range that ends at the go-to date the settings hold (GoToDialog sets it), and
     * keeps it as the last go-to time; the view follows the latest data again when that date is past it.
     */
    public void goTo(boolean atNow) {
        JtsCalendar date = getSettings().getGoToDate();
        if (date == null || chart == null) {
            return;
        }
        long time = date.getTimeInMillis();
        chartData.setLastGoToTime(time);
        scrolledToEnd = time >= chartData.getDomainEnd(true);
        double length = getXRange().getLength();
        chart.getXYPlot().getDomainAxis().setRange(time - length, time);
        repaintChart();
    }

    /** Back to the latest data, with the visible range's length kept. */
    public void goToNow(boolean atNow) {
        scrolledToEnd = true;
        long end = chartData.getDomainEnd(true);
        if (!atNow && chart != null && StringUtils.isValidTime(end)) {
            double length = getXRange().getLength();
            chart.getXYPlot().getDomainAxis().setRange(end - length, end);
        }
        relayoutChart();
    }

    /** The extra bars' width on the time axis of the price plot, as it was last drawn. */
    public int getAxisOffset() {
        AnnotatedPlot plot = plotView == null ? null : plotView.getPrimaryPlot();
        Rectangle2D area = plot == null ? null : plot.getDataArea();
        if (extraSpace == 0 || area == null || plot.getDomainAxis() == null) {
            return 0;
        }
        return (int) Math.round(plot.getDomainAxis().lengthToJava2D(extraSpace * chartData.getBarSizeMillis(), area,
                plot.getDomainAxisEdge()));
    }

    public void toggleLegend() {
        legendShown = !legendShown;
        if (chart != null) {
            chart.fireChartChanged();
        }
    }

    public TooltipModel getTooltipModel() {
        return tooltipModel;
    }

    public void dispose() {
        if (plotView != null && plotView.getPlotCombiner() != null) {
            plotView.getPlotCombiner().release();
        }
        if (timeAxis != null) {
            timeAxis.unregisterListeners();
        }
        scrollModel = null;
        overlay = null;
        chart = null;
    }

    // ChartContext and ChartComponent

    public boolean isAnnotationEnabled() {
        return interactive && !exporting;
    }

    @Override
    public Contract2 getContract() {
        return getSettings().getContract(AppContext.getInstance());
    }

    @Override
    public boolean areSubplotsVisible() {
        return panelShown;
    }

    // HotkeyManager: the panel the chart lies in runs its hotkeys

    @Override
    public HotkeyDispatcher getHotkeyDispatcher() {
        return model instanceof HotkeyManager ? ((HotkeyManager) model).getHotkeyDispatcher() : null;
    }

    @Override
    public SelectionProvider getSelectionProvider() {
        return selectionProvider;
    }

    @Override
    public HotkeyContext getHotkeyContext() {
        return model instanceof HotkeyManager ? ((HotkeyManager) model).getHotkeyContext() : null;
    }

    // Chart

    @Override
    public boolean isLastPriceShown() {
        return getSettings().isUpdateLine();
    }

    @Override
    public HighLowDataItem getHighLowItemAt(int x, int y, Rectangle2D dataArea, AnnotatedPlot item) {
        // Only the price plot holds bars; the bar hit is the one whose time span holds the pointer's time.
        if (item == null || plotView == null || item.getPrimaryData() == null) {
            return null;
        }
        HighLowDataSeries bars = item.getPrimaryData();
        long time = Math.round(plotView.screenToDomain(x, dataArea, item));
        int index = bars.findTimeIndex(time / 1000L);
        return index < 0 ? null : bars.getItem(index);
    }

    @Override
    public cybezo.data.series.DataSeries getSeriesAt(int x, int y, Rectangle2D dataArea, AnnotatedPlot item) {
        return item == null ? null : item.findSeriesAt(x, y, dataArea);
    }

    @Override
    public PriceScale getPriceScale() {
        return priceScale;
    }

    @Override
    public boolean isTooltipStale() {
        return tooltipStale;
    }

    @Override
    public void refreshTooltip() {
        tooltipStale = false;
        repaintChart();
    }

    @Override
    public void setTooltipActive(boolean active) {
        if (tooltipActive != active) {
            tooltipStale = true;
        }
        tooltipActive = active;
    }

    public boolean isTooltipActive() {
        return tooltipActive;
    }

    @Override
    public OrderModel getOrderModel() {
        return orderModel;
    }

    @Override
    public HotkeyContext getOwner() {
        return getHotkeyContext();
    }

    // ChartModel

    @Override
    public ChartModel getChartModel() {
        return model;
    }

    @Override
    public TwsChartSettings getSettings() {
        return model.getSettings();
    }

    @Override
    public ChartWindowHost getChartWindow() {
        return model.getChart();
    }

    @Override
    public ChartWindowConfig getConfig() {
        return config;
    }

    @Override
    public ChartWindowConfig getWindowConfig() {
        return config;
    }

    @Override
    public ChartPainter getPainter() {
        return painter;
    }

    @Override
    public ChartColorMgr getColorManager() {
        return config.getColorManager();
    }

    @Override
    public PlotController getPlotController() {
        return plotView;
    }

    @Override
    public ChartView getView() {
        return model.getChartView();
    }

    @Override
    public AnnotatedPlot getPlot() {
        return plotView != null ? plotView.getPrimaryPlot() : null;
    }

    @Override
    public boolean isReadOnly() {
        return historical;
    }

    @Override
    public boolean isInteractive() {
        return interactive;
    }

    @Override
    public boolean isMinimized() {
        ChartWindowHost window = getChartWindow();
        JFrame frame = window != null ? window.getFrame() : null;
        return frame != null && (frame.getExtendedState() & Frame.ICONIFIED) != 0;
    }

    @Override
    public boolean isTrackingMouse() {
        return hoverTracking;
    }

    @Override
    public boolean isPanelShown() {
        return panelShown;
    }

    @Override
    public void togglePanelShown() {
        panelShown = !panelShown;
        relayoutChart();
    }

    @Override
    public boolean isAxisLabelHidden() {
        return exporting;
    }

    @Override
    public boolean isMarkerVisible() {
        return model.hasMarkers();
    }

    @Override
    public boolean isPriceLevelsEnabled() {
        return isTradingEnabled();
    }

    @Override
    public boolean isCrosshairSuppressed() {
        return !interactive || exporting;
    }

    @Override
    public boolean supportsMarkerActions() {
        return interactive && !historical;
    }

    @Override
    public boolean isAutoSaveSettings() {
        return !historical;
    }

    @Override
    public double translateValue(double value) {
        return value;
    }

    @Override
    public double getLastBarTime() {
        return chartData.getDomainEnd(false);
    }

    @Override
    public boolean hasTimeAxis() {
        return domainAxis != null;
    }

    @Override
    public boolean isManualRange() {
        return !model.isAutoScale();
    }

    @Override
    public long getFixedPeriod() {
        Range range = chartData.getAvailableRange();
        return range != null ? (long) range.getLength() : 0;
    }

    @Override
    public long getViewPeriod() {
        return (long) getXRange().getLength();
    }

    @Override
    public double getVisibleStart() {
        return getXRange().getLowerBound();
    }

    @Override
    public double getVisibleEnd() {
        return getXRange().getUpperBound();
    }

    @Override
    public long getDataStart() {
        Range range = chartData.getAvailableRange();
        return range != null ? (long) range.getLowerBound() : Long.MAX_VALUE;
    }

    @Override
    public long getDataEnd() {
        Range range = chartData.getAvailableRange();
        return range != null ? (long) range.getUpperBound() : Long.MAX_VALUE;
    }

    /** The visible time range: the chart's time axis once it is made, else the data's bounds. */
    @Override
    public Range getXRange() {
        if (chart != null) {
            XYPlot plot = chart.getXYPlot();
            if (plot != null && plot.getDomainAxis() != null) {
                return plot.getDomainAxis().getRange();
            }
        }
        return chartData.getDomainBounds(false);
    }

    @Override
    public boolean isScrolledToEnd() {
        return scrolledToEnd;
    }

    @Override
    public void setScrolledToEnd(boolean scrolledToEnd) {
        this.scrolledToEnd = scrolledToEnd;
    }

    @Override
    public void setRealtime(boolean realtime) {
        this.realtime = realtime;
    }

    public boolean isRealtime() {
        return realtime;
    }

    @Override
    public boolean isVisibleRangeMode() {
        return !historical && !isDataRangeMode();
    }

    @Override
    public boolean isDataRangeMode() {
        return getSettings().isHistoricalOnly();
    }

    @Override
    public boolean isSessionMode() {
        return getSettings().isUseRTH();
    }

    @Override
    public void refresh() {
        if (plotView != null) {
            plotView.refreshDataAndAxes();
        }
        repaintChart();
    }

    @Override
    public void relayoutChart() {
        needsRelayout = false;
        if (plotView != null) {
            plotView.refreshSeriesAndBounds();
        }
        repaintChart();
    }

    @Override
    public void repaintChart() {
        if (chart != null) {
            chart.fireChartChanged();
        }
    }

    @Override
    public void resetZoom() {
        chartData.reset();
        relayoutChart();
    }

    @Override
    public void applyZoom() {
        chartData.restoreState();
        relayoutChart();
    }

    @Override
    public void updateLegend() {
        if (plotView != null) {
            plotView.forEachPlot(new com.ib.chart.charting.plot.ChartAction2() {
                public void apply(AnnotatedPlot plot) {
                    plot.resetLegend();
                }
            });
        }
        repaintChart();
    }

    @Override
    public void cancelInteraction() {
        hoverTracking = false;
        removeCrosshair();
    }

    @Override
    public void setHoverTracking(boolean enabled) {
        hoverTracking = enabled;
    }

    @Override
    public void setHoverInfo(boolean enabled) {
        hoverInfo = enabled;
    }

    @Override
    public void mouseMovedTo(double x, double y, Rectangle2D dataArea, AnnotatedPlot plot) {
        if (plotView != null && hoverTracking) {
            plotView.updateCrosshair(plotView.screenToDomain(x, dataArea, plot), plotView.screenToRange(y, dataArea, plot), dataArea, plot);
        }
    }

    @Override
    public void onUndoStackChanged() {
        repaintChart();
    }

    @Override
    public void itemChanged(HighLowDataItem item) {
        refresh();
    }

    @Override
    public void setItemColor(HighLowDataItem item, AdjustableChartColor color) {
        item.getStyle().setColor(color);
        itemChanged(item);
    }

    @Override
    public boolean isEventsVisible() {
        return eventsVisible;
    }

    @Override
    public void toggleEvents() {
        eventsVisible = !eventsVisible;
        repaintChart();
    }

    @Override
    public void toggleCrosshair() {
        if (plotView != null) {
            boolean on = !(plotView.isDomainCrosshairOn() || plotView.isRangeCrosshairOn());
            plotView.setDomainCrosshairOn(on);
            plotView.setRangeCrosshairOn(on);
        }
        repaintChart();
    }

    /** Drawing an arrow is a mouse tool of the overlay; nothing here starts one yet. */
    @Override
    public void addArrow() {
    }

    /** A horizontal line at the crosshair's price, or the middle of the visible prices. */
    @Override
    public void addHorizontalMarker() {
        if (chartPlot == null || plotView == null) {
            return;
        }
        double price = plotView.getCrosshairRange();
        if (price == Double.MAX_VALUE) {
            AnnotatedPlot plot = getPlot();
            if (plot == null || plot.getRangeAxis() == null) {
                return;
            }
            price = plot.getRangeAxis().getRange().getCentralValue();
        }
        chartPlot.addMarker(new TwsAxisMarker(TwsMarkerDirection.HORIZONTAL, price));
        repaintChart();
    }

    /** A vertical line at the crosshair's time, or the middle of the visible range. */
    @Override
    public void addVerticalMarker() {
        if (chartPlot == null || plotView == null) {
            return;
        }
        double time = plotView.getCrosshairDomain();
        if (time == Double.MAX_VALUE) {
            time = getXRange().getCentralValue();
        }
        chartPlot.addMarker(new TwsAxisMarker(TwsMarkerDirection.VERTICAL, time));
        repaintChart();
    }

    /** Like addArrow, a mouse tool of the overlay; nothing here starts one yet. */
    public void addFibonacciLine() {
    }

    /** Opens the text editor on the text annotation; after OK the chart draws it anew. */
    public void editAnnotation(TwsTextAnnotation annotation) {
        if (new TextAnnotationDialog(getChartWindow(), getColorManager(), annotation).showModal()) {
            repaintChart();
        }
    }

    /** The chart is always in the edit mode (its overlay, ChartMouseHandler2, selects and edits markers), so there is no mode to leave. */
    @Override
    public void edit() {
    }

    @Override
    public boolean isLoaded() {
        return loaded;
    }

    @Override
    public void resetView() {
        saveView();
        if (plotView != null) {
            plotView.refreshDataAndAxes();
        }
        relayoutChart();
    }

    @Override
    public void refreshView() {
        repaintChart();
    }

    /** Narrows the visible time range by one zoom step, keeping its end. */
    @Override
    public void zoomIn() {
        zoomBy(-ZOOM_FACTOR);
    }

    @Override
    public void zoomOut() {
        zoomBy(ZOOM_FACTOR);
    }

    private void zoomBy(double factor) {
        if (chart == null) {
            return;
        }
        Range range = getXRange();
        double length = range.getLength() * (1 + factor);
        if (length > 0) {
            chart.getXYPlot().getDomainAxis().setRange(range.getUpperBound() - length, range.getUpperBound());
        }
    }

    @Override
    public RangeScaler getRangeScaler() {
        return (data, index, view) -> data;
    }

    @Override
    public void toggleSeries(AnnotatedPlot plot, DataSeries series, Runnable onToggled) {
        series.setVisible(!series.isVisible());
        if (series.getDescriptor() != null) {
            hiddenSeries.setHidden(series.getDescriptor().getId(), !series.isVisible());
        }
        if (plot != null) {
            plot.applySeriesRenderer(true);
        }
        refresh();
        if (onToggled != null) {
            onToggled.run();
        }
    }

    @Override
    public ChartContext getContext() {
        return context;
    }

    @Override
    public RenderingContext getRenderContext() {
        return renderingContext;
    }

    /** The plot buttons refresh their state as the chart draws them (PlotButtonPanel.draw). */
    @Override
    public void updateButtons() {
        repaintChart();
    }

    /** The account the chart trades for: the account page the main window shows. */
    @Override
    public AccountInfo getAccount() {
        return AppContext.getInstance().getActiveAccount();
    }

    /** Bars of the chart's data are replaced: its settings hold replacement bars. */
    public boolean getReplacedDataMap() {
        return !getSettings().getReplacedDataMap().isEmpty();
    }

    /** The chart's data and its time range. */
    @Override
    public DomainInfo getDataRangeModel() {
        return chartData;
    }

    /** The visible time range: the zoom ranges of the chart's data, else all of its data. */
    @Override
    public DomainInfo getVisibleRangeModel() {
        return visibleRangeModel;
    }

    private final EventMarkers eventMarkers = new EventMarkers();
    private final Trendlines trendlines = new Trendlines();

    /** The news event markers drawn on the chart. */
    public EventMarkers getEventMarkers() {
        return eventMarkers;
    }

    /** The lines, markers and annotations the user drew on the chart. */
    public Trendlines getTrendlines() {
        return trendlines;
    }

    public class EventMarkers {
        /** The news items drawn on the plot are taken off it. */
        public void hide() {
            if (chartPlot != null) {
                chartPlot.clearNewsItems();
            }
        }
    }

    public class Trendlines {
        /** Unsaved edits of the drawn lines, which the chart asks to save before it changes contract. */
        private boolean dirty;

        /** Takes every drawn line, marker and annotation off the chart; trackAction records it for undo. */
        public void removeAll(boolean trackAction) {
            if (chartPlot != null) {
                chartPlot.getAnnotationManager().clearAnnotationsAndMarkers(trackAction);
            }
        }

        public boolean isDirty() {
            return dirty;
        }

        public void setDirty(boolean dirty) {
            this.dirty = dirty;
        }
    }

    /** Scrolls to the latest data. */
    public void extendRight() {
        setScrolledToEnd(true);
        refresh();
    }

    public void setFollowLatest(boolean followLatest) {
        setScrolledToEnd(followLatest);
    }

    /** While the user scrolls, the chart stops following new data. */
    public void beginScroll() {
        setRealtime(false);
    }

    public void endScroll() {
        setRealtime(isScrolledToEnd());
        refresh();
    }

    /** The canvas of the chart's view; null until the view is built. */
    public com.ib.chart.charting.gui.ChartCanvas getCanvas() {
        return getView() == null ? null : getView().getCanvas();
    }

    public java.awt.geom.AffineTransform getScaleTransform() {
        return getView() == null ? null : getView().getScaleTransform();
    }

    private final DomainInfo visibleRangeModel = new DomainInfo() {
        public Range getDomainBounds(boolean includeInterval) {
            return chartData.getRangeData().getDomainBounds(includeInterval);
        }

        public double getDomainLowerBound(boolean includeInterval) {
            return getDomainBounds(includeInterval).getLowerBound();
        }

        public double getDomainUpperBound(boolean includeInterval) {
            return getDomainBounds(includeInterval).getUpperBound();
        }
    };

    /** The frame of the chart's panel is selected, which makes its chart the window's active one. */
    public void activate() {
        if (model instanceof com.ib.chart.gui.ChartPanel4 && ((com.ib.chart.gui.ChartPanel4) model).getFrame() != null) {
            ((com.ib.chart.gui.ChartPanel4) model).getFrame().selectFrame();
        }
    }

    private final HiddenSeries hiddenSeries = new HiddenSeries();

    @Override
    public HiddenSeries getHiddenSeries() {
        return hiddenSeries;
    }

    @Override
    public boolean isLegendVisible() {
        return legendShown && getSettings().isShowLegend() && getWindowConfig().isLegendVisible();
    }
}
