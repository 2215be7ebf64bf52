package com.ib.chart.charting;

import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.plot.PlotController;
import com.ib.chart.charting.rendering.ChartContext;
import com.ib.chart.charting.rendering.RenderingContext;

import solleza.data.DataSeries;
import solleza.data.HighLowDataItem;
import solleza.settings.BarSize;
import solleza.settings.BarSizes;

import java.awt.BasicStroke;
import java.awt.Stroke;
import java.awt.geom.Rectangle2D;
import java.util.List;

import chart.settings.AdjustableChartColor;
import chart.settings.ChartColorMgr;
import chart.settings.ChartWindowConfig;

import belvalio.chart.TwsChartSettings;

import com.ib.chart.ChartWindowHost;

import org.jfree.chart.JFreeChart;
import org.jfree.data.Range;

import com.ib.chart.charting.gui.InteractionHandler;
import com.ib.chart.charting.tooltip.TooltipModel;

import jclient.Contract2;

import pelbetec.selection.SelectionProvider;

import cybezo.hotkey.HotkeyManager;

/**
 * A chart as its plots, axes, tools and renderers see it: its view state (scrolling, crosshair,
 * interaction), its configuration and the edits made to its data items. The chart panel of a chart
 * window implements it.
 */
public interface ChartModel extends HotkeyManager {

    int flowState = 0;

    /** The stroke of the crosshair lines. */
    Stroke CROSSHAIR_STROKE = new BasicStroke(1.0f, BasicStroke.CAP_BUTT, BasicStroke.JOIN_MITER, 10.0f,
            new float[] {2.0f, 2.0f}, 0.0f);

    /** The chart panel that holds this chart: its graph panel, trader, quote table and actions. */
    com.ib.chart.gui.ChartModel getChartModel();

    /** The chart's data model: its bars, trading timelines and zoom. */
    com.ib.chart.data.ZoomableChartModel getChartData();

    /** Places the chart's labels and markers so that they do not overlap. */
    com.ib.chart.charting.rendering.ChartRenderer getRenderAdapter();

    /** The visible time range, which the time axis shows in visible range mode. */
    org.jfree.data.DomainInfo getVisibleRangeModel();

    /** The time range of the chart's data, which the time axis shows in data range mode. */
    org.jfree.data.DomainInfo getDataRangeModel();

    /** The chart's plots, which the renderers count. */
    com.ib.chart.charting.plot.PlotView getPlots();

    /** The account the chart trades for: the account page the main window shows. */
    jclient.AccountInfo getAccount();

    /** The layout of the chart's plots: the empty space after the last bar. */
    ChartLayout getLayout();

    /** Where the chart's view stands: at the latest data, its bar size, whether it must be laid out again. */
    ChartViewState getViewState();

    /** What the renderers show besides the bars: trade flags and extended hours. */
    ChartDisplayOptions getDisplayOptions();

    /** How the view draws: whether it keeps the shapes drawn between drawings. */
    ChartDisplayOptions getViewOptions();

    /** The mouse tool the chart runs now, or null when it runs none. */
    com.ib.chart.charting.gui.ChartInteraction getActiveInteraction();

    /** Alerts can be set on the chart's price levels: it shows the live data of a contract. */
    boolean supportsAlerts();

    /** Shows start to end; with loadData the data's available range first reaches back to start. */
    void setRange(long start, long end, boolean loadData);

    /** Opens the text editor on the text annotation. */
    void editAnnotation(belvalio.chart.TwsTextAnnotation annotation);

    /** The crosshair of the chart's plots. */
    ChartCrosshair getCrosshair();

    String getTitle();

    /** The chart's settings: its graphs, layout, display and trading options. */
    TwsChartSettings getSettings();

    /** The chart window the chart lies in: its frame, actions and tools. */
    ChartWindowHost getChartWindow();

    ChartWindowConfig getConfig();

    ChartWindowConfig getWindowConfig();

    ChartPainter getPainter();

    ChartColorMgr getColorManager();

    PlotController getPlotController();

    ChartView getView();

    AnnotatedPlot getPlot();

    boolean isReadOnly();

    boolean isInteractive();

    boolean isMinimized();

    boolean isTrackingMouse();

    boolean isPanelShown();

    void togglePanelShown();

    boolean isAxisLabelHidden();

    boolean isMarkerVisible();

    boolean isPriceLevelsEnabled();

    boolean isCrosshairSuppressed();

    boolean supportsMarkerActions();

    boolean isAutoSaveSettings();

    /** Rounds a price the way the chart's contract quotes it. */
    double translateValue(double value);

    /** The time of the last bar. */
    double getLastBarTime();

    boolean hasTimeAxis();

    boolean isManualRange();

    long getFixedPeriod();

    long getViewPeriod();

    double getVisibleStart();

    double getVisibleEnd();

    long getDataStart();

    long getDataEnd();

    Range getXRange();

    boolean isScrolledToEnd();

    void setScrolledToEnd(boolean scrolledToEnd);

    void setRealtime(boolean realtime);

    boolean isVisibleRangeMode();

    boolean isDataRangeMode();

    boolean isSessionMode();

    void refresh();

    void relayoutChart();

    void repaintChart();

    void resetZoom();

    /** Shows the latest range of the chart's zoom history. */
    void applyZoom();

    void updateLegend();

    void cancelInteraction();

    void setHoverTracking(boolean enabled);

    void setHoverInfo(boolean enabled);

    void mouseMovedTo(double x, double y, Rectangle2D dataArea, AnnotatedPlot plot);

    /** The undo stack of the chart's edits changed. */
    void onUndoStackChanged();

    /** A data item of the chart was edited. */
    void itemChanged(HighLowDataItem item);

    void setItemColor(HighLowDataItem item, AdjustableChartColor color);

    /** Whether dividend and split events show on the plots. */
    boolean isEventsVisible();

    void toggleEvents();

    void toggleCrosshair();

    /** Starts drawing the given kind of marker with the mouse. */
    void addArrow();

    void addHorizontalMarker();

    void addVerticalMarker();

    /** The edit mouse mode (Edit_mode's first item), in which markers are selected, dragged and edited. */
    void edit();

    /** Whether the chart has finished loading its data. */
    boolean isLoaded();

    /** Lays the view out again from new data (new prices). */
    void resetView();

    /** Repaints the view with the data it holds. */
    void refreshView();

    /** Narrows or widens the visible time range by one zoom step. */
    void zoomIn();

    void zoomOut();

    /** Scales the value ranges of the chart's axes. */
    RangeScaler getRangeScaler();

    /**
     * Shows or hides a series of the plot (the legend's toggle); the callback runs once the
     * series' visibility has changed.
     */
    void toggleSeries(AnnotatedPlot plot, DataSeries series, Runnable onToggled);

    // The chart as its panel drives it (ChartPanel3, ChartPanel4).

    /** Builds the plots again from the data and settings, and the JFreeChart around them. */
    void createChart();

    /** The JFreeChart the panel's canvas draws, or null before createChart. */
    JFreeChart getChart();

    /** The mouse handler the canvas hands its events to. */
    InteractionHandler getOverlay();

    void setTitle(String title);

    void setInteractive(boolean interactive);

    void setExporting(boolean exporting);

    void setSelectionProvider(SelectionProvider selectionProvider);

    void onBeginningOfQuery();

    void onEndOfQuery();

    void applySettings();

    boolean needsRelayout();

    void relayout();

    void restoreView();

    void restoreAfterPrint();

    void resetSessionMarkers();

    /** The bounds of the visible time range. */
    double getLowerBound();

    double getUpperBound();

    boolean isScrollLocked();

    boolean isTradingEnabled();

    /** The chart's primary contract. */
    Contract2 getContract();

    TooltipModel getTooltipModel();

    void removeCrosshair();

    void removeMarker();

    void removeAllMarkers();

    void clearAllAnnotations();

    void removeAllText();

    void addFibonacciLine();

    void resizeBars(boolean inflate);

    void addHorizontalSpace();

    void removeHorizontalSpace();

    void toggleLegend();

    void dispose();

    /** What the chart's renderers and axes draw for: its loading state, settings and contract. */
    ChartContext getContext();

    /** The rendering state the chart hands its plots (PlotView.attachChart) and axis markers. */
    RenderingContext getRenderContext();

    /** Redraws the chart's plot buttons, so each shows the state now in effect. */
    void updateButtons();

    // What the plots, axes and mouse handlers ask of the chart besides the members above.

    /** The chart panel the chart lies in: messages show over it, and it lists the chart's graphs. */
    default com.ib.chart.gui.ChartModel getChartPane() {
        return getChartModel();
    }

    /** The chart panel, whose hot buttons and mode the context menu reads. */
    default com.ib.chart.gui.ChartModel getPanel() {
        return getChartModel();
    }

    /** The chart's document: its graphs and their layout, as the chart panel keeps them. */
    default solleza.ChartDocument getDocument() {
        return getChartModel().getDocument();
    }

    /** What the chart's data is asked for by: its controller takes a new time period and bar size. */
    default com.ib.chart.gui.ChartController getRequestSettings() {
        return getChartModel().getChartController();
    }

    /** The window settings that place the price axes. */
    default ChartWindowConfig getAxisSettings() {
        return getWindowConfig();
    }

    /** The window settings that say which tooltips the chart shows. */
    default ChartWindowConfig getDisplaySettings() {
        return getWindowConfig();
    }

    /** The plots, which find the overlay item at a point that lies over no subplot. */
    default com.ib.chart.charting.plot.PlotView getPlotSupport() {
        return getPlots();
    }

    /** The chart's view session: its cached layout and the bars it highlights. */
    default solleza.ChartSession getSession() {
        return new solleza.ChartSession(this);
    }

    /** The controls of the chart's window. */
    com.ib.chart.gui.ChartControls getControls();

    /** The price levels the price axis marks besides its ticks. */
    com.ib.chart.charting.axis.AxisMarkers getMarkers();

    /** The view's target range and its scroll position, which the time axis follows. */
    javax.swing.BoundedRangeModel getTargetModel();

    javax.swing.BoundedRangeModel getMoveModel();

    /** The price alerts the chart shows by its axis markers. */
    com.ib.chart.charting.alert.AbstractChartAlert getAlerts();

    // The combined plot's checks as it draws (HMDSCombinedPlot.draw).

    /** The chart is ready: nothing is drawn before it has loaded. */
    default boolean P() {
        return isLoaded();
    }

    /** The plots, which tell whether they made a volume histogram. */
    default com.ib.chart.charting.plot.PlotView d() {
        return getPlots();
    }

    /** The settings show the volume histogram beside the price plot. */
    default boolean Q() {
        com.ib.chart.charting.plot.PlotView plots = getPlots();
        return plots != null && plots.isSecondaryEnabled(getWindowConfig());
    }

    /** The chart, which reaches the price axis panel through its data's price axis. */
    default ChartModel w() {
        return this;
    }

    /** The price axis panel is shown. */
    default boolean j() {
        return getChartData().getPriceAxis().isPanelVisible();
    }

    /** The price axis panel beside the chart, which the combined plot fits to its first subplot. */
    default com.ib.chart.gui.PriceAxisPanel b() {
        return getChartData().getPriceAxis().getPanel();
    }

    /** The view the chart is drawn on, whose transform maps the chart's points to device pixels. */
    default ChartView L() {
        return getView();
    }

    /** A range without length, or none. */
    static boolean isEmpty(Range range) {
        return range == null || !(range.getLength() > 0);
    }

    /** A time range is empty unless its start lies before its end; Long.MAX_VALUE marks no time. */
    static boolean isEmpty(long start, long end) {
        return start == Long.MAX_VALUE || end == Long.MAX_VALUE || start >= end;
    }

    static boolean isEmptyRange(long start, long end) {
        return isEmpty(start, end);
    }

    /** The name of the bar size of this many seconds, for example "5 mins". */
    static String formatBarSize(long seconds) {
        List sizes = BarSizes.getAll();
        for (int i = 0; i < sizes.size(); i++) {
            BarSize size = (BarSize) sizes.get(i);
            if (size.getDuration() == seconds) {
                return size.getName();
            }
        }
        return seconds == 1 ? "1 sec" : seconds + " secs";
    }

    /** Whether the window's chart items apply: the window shows a chart. */
    static boolean canEnable(com.ib.chart.ChartWindow window) {
        return window.getChartPanel() != null;
    }

    /** The chart's display settings, which give its legends their colours. */
    default ChartWindowConfig getChartSettings() {
        return getWindowConfig();
    }

    /** The series the user hid, by their graph's id. */
    HiddenSeries getHiddenSeries();

    /** Whether the plots draw their legends: the chart's Legend toggle, its settings' Show_legend and the window's legend option. */
    boolean isLegendVisible();

    /** Who edits what a legend's configure item names: the chart panel. */
    default com.ib.chart.gui.ChartModel getListener() {
        return getChartModel();
    }
}
