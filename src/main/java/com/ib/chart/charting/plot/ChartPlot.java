/*
 * Rebuilds everything drawn over a chart's plots (temporary and stored markers, annotations,
 * orders, executions, event and news annotations) each time redraw runs. During a rebuild the
 * transform's change notifications are switched off, the marker controller is reset and the
 * JFreeChart plot is cleared, and then each part is drawn again in a fixed order. Most marker,
 * annotation and arrow edits are passed on to the MarkerController, while temporary and axis
 * markers go to the MarkerManager, which calls refresh after each change. A 30-second
 * DelayedRunner runs RefreshTask, which stretches trend lines to the latest bar; updateAnnotations
 * starts or stops it. Panning keeps the last drag x between calls, so each pan gesture must end
 * with endPan.
 */
package com.ib.chart.charting.plot;

import feature.rss.NewsItem;
import feature.selector.FeatureCatalog;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import jclient.AppContext;
import jclient.FixOrder;

import jclient.Contract2;

import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.ChartView;
import com.ib.chart.charting.ChartViewport;
import com.ib.chart.charting.annotations.EventAnnotations;
import com.ib.chart.charting.rendering.RssAnnotation;
import com.ib.chart.data.ZoomableChartModel;
import com.ib.chart.execution.ExecutionChartFactory;
import com.ib.chart.execution.ExecutionChartManager;
import com.ib.chart.order.OrderChartFactory;
import com.ib.chart.order.OrderData;
import com.ib.chart.order.OrderPlotHandler;

import chart.settings.AdjustableChartColor;
import chart.settings.ChartColorMgr;
import chart.settings.ChartSettingsStore;
import chart.settings.ChartWindowConfig;

import belvalio.chart.ChartArrow;
import belvalio.chart.TwsAxisMarker;
import belvalio.chart.TwsChartAnnotation;
import belvalio.chart.TwsChartMarker;
import belvalio.chart.TwsChartSettings;

import org.jfree.chart.plot.XYPlot;
import org.jfree.data.Range;

import obtator.jutils.thread.DelayedRunner;

/**
 * Coordinates the markers, annotations, orders, executions and news items
 * drawn on a chart plot.
 */
public class ChartPlot {
    public static final float DEFAULT_ALPHA = 0.8f;

    /** Normal drawing stroke. */
    public static final BasicStroke THIN_STROKE = new BasicStroke(1.0f);
    /** 6 pixel wide stroke. */
    public static final BasicStroke THICK_STROKE = new BasicStroke(6.0f);

    public static final Color BACKGROUND_COLOR = Color.white;

    /**
     * Alternating dash and gap of 5 units each, used by DASHED_STROKE with a dash phase of 0 and a
     * miter limit of 10.
     */
    private static final float[] DASH_PATTERN = {5.0f, 5.0f};

    /** Standard dashed stroke pattern. */
    public static final BasicStroke DASHED_STROKE = new BasicStroke(
                                                           1f,
                                                           BasicStroke.CAP_SQUARE,
                                                           BasicStroke.JOIN_MITER,
                                                           10f,
                                                           DASH_PATTERN,
                                                           0);

    /** Redraw flag that leaves the annotation timer untouched. */
    public static final int FLAG_ANNOTATIONS = 0x00000001;

    /** Redraw flag that forces a repaint afterwards. */
    public static final int FLAG_REPAINT = 0x00000002;

    /**
     * Does every pixel-to-time, pixel-to-value and plot lookup in this class, and owns the notify
     * flag that redraw switches off while it rebuilds.
     */
    private final PlotController transform;

    /** Colors used for drawing. */
    private final ChartColorMgr colorMgr;

    /**
     * Painter passed to every draw and annotation call; null when the short constructor is used.
     */
    private final ChartPainter graphics;

    /*
     * Various elements of decorations on the chart.
     */
    private final OrderPlotHandler orderManager;
    /**
     * Holds temporary markers; each change it makes calls refresh on this plot.
     */
    private final MarkerManager    markerManager;
    /**
     * Null with the short constructor, so redraw checks it before drawing executions.
     */
    private final ExecutionChartManager executionManager;
    /**
     * Handles the markers and annotations kept in the chart settings; the same object is also
     * returned as the AnnotationSelection.
     */
    private final MarkerController annotationManager;

    /** The wrapper contract for the data to feed the chart. */
    private final ZoomableChartModel model;

    private final ChartViewport viewport;

    /** Configuration for the chart window the plot lives in. */
    private final ChartWindowConfig windowConfig;

    /** List of incoming news items to display in the chart. */
    private final List newsItems = Collections.synchronizedList(new ArrayList());

    /** Delayed runner for the annotation refresh task. */
    private final DelayedRunner refreshTask = DelayedRunner.create(30000, new RefreshTask(this));

    /** Contract passed on to order requests. */
    private final Contract2 contract;

    /** The x of the last pan position; Integer.MIN_VALUE outside a pan. */
    private int panX = Integer.MIN_VALUE;

    public PlotController getTransform() {
        return this.transform;
    }

    public OrderPlotHandler getOrderManager() {
        return this.orderManager;
    }

    public MarkerManager getMarkerManager() {
        return this.markerManager;
    }

    public ChartWindowConfig getWindowConfig() {
        return this.windowConfig;
    }

    /**
     * Read from the data model on each call rather than kept in a field of this class.
     */
    public TwsChartSettings getChartSettings() {
        return this.model.getSettings();
    }

    public ZoomableChartModel getDataModel() {
        return this.model;
    }

    public ChartViewport getViewport() {
        return this.viewport;
    }

    public ChartColorMgr getColorMgr() {
        return this.colorMgr;
    }

    public MarkerController getAnnotationManager() {
        return this.annotationManager;
    }

    /** The annotation part under the pointer, which the marker controller keeps as it moves. */
    public AnnotationSelection getAnnotationSelection() {
        // Returns the MarkerController itself, so the selection and annotationManager are one
        // object.
        return this.annotationManager;
    }

    /**
     * Constructor without colors, painter, order and execution support.
     */
    public ChartPlot(
            final ZoomableChartModel model,
            final PlotController transform,
            final ChartViewport viewport) {

        super();

        // In this form the contract, colors, painter, order handler, execution manager and window
        // config are all null; redraw skips the null handlers, and each window-config check reads
        // as false.
        this.contract  = null;
        this.transform = transform;
        this.model     = model;

        this.colorMgr  = null;
        this.graphics  = null;

        // The MarkerManager constructor only stores these references, so handing it a plot still
        // under construction does not affect it.
        this.markerManager     = new MarkerManager (this, this.transform);
        this.viewport          = viewport;

        this.annotationManager = new MarkerController(this, this.model, this.transform);

        this.orderManager      = null;
        this.executionManager  = null;
        this.windowConfig      = null;
    }

    public ChartPlot(
            final ZoomableChartModel model,
            final PlotController transform,
            final ChartColorMgr colorMgr,
            final ChartPainter graphics,
            final OrderChartFactory orderFactory,
            final ExecutionChartFactory execFactory,
            final ChartViewport viewport,
            final ChartWindowConfig windowConfig) {

        // Kept so that sendOrderRequest can attach it to outgoing order data.
        this.contract             = model.getContract();

        this.transform            = transform;
        this.model                = model;
        this.colorMgr             = colorMgr;
        this.windowConfig         = windowConfig;
        this.graphics             = graphics;

        this.markerManager        = new MarkerManager (this, this.transform);
        this.viewport             = viewport;
        this.annotationManager    = new MarkerController(this, this.model, this.transform);

        // Both factories must be non-null here; the execution manager also receives this plot,
        // while the order handler gets only the transform.
        this.orderManager         = orderFactory.createOrderHandler(this.transform);
        this.executionManager     = execFactory.createExecutionManager(this, this.transform);
    }

    public void refresh() {
        // Neither flag is set, so the annotation timer is re-evaluated and no repaint is forced.
        this.redraw(0);
    }

    /**
     * Passes the two times to the model's session model, the earlier one first.
     */
    public double getPixelSpan(final double timeFrom, final double timeTo) {
        // Returns the session model's closed time between the two instants, whichever order they
        // are given in: for timeFrom 5000 and timeTo 2000, sign is -1, so earlier is 2000 and
        // later 5000. Equal times give sign 0 and keep the given order, and the long casts drop
        // any fractional milliseconds.
        boolean reversed;
        int sign = (timeTo < timeFrom) ? (-1) : ((timeTo == timeFrom) ? 0 : 1);

        reversed = (sign < 0);

        final long earlier = ((reversed) ? ((long) timeTo) : ((long) timeFrom));
        final long later = ((reversed) ? ((long) timeFrom) : ((long) timeTo));

        return this.model.getSessionModel().getClosedTime(earlier, later);
    }

    /*
     * Time at the x of the last bar plus the margin, less 5 pixels, in the named plot.
     * Returns 0 when the plot or its bounds are missing.
     */
    private long keyToTime(final String propertyName) {

        // Used by updateAnnotations and, through getAnnotationTime, by RefreshTask to find how far
        // a trend line may reach.
        final AnnotatedPlot plot = transform.getPlotByName(propertyName);

        if (plot == null) {
            return 0L;
        }
        if (plot.getBounds() != null) {
            final long lastTime = (long) this.transform.getChartPanel().getLastBarTime();
            // The area is shrunk by the margin before the conversion, so the last bar's time maps
            // to a pixel inside that area. With the last bar at x = 400 and a margin of 10, the
            // time returned is the one at x = 405, just past the last bar.
            final Rectangle2D area = PlotView.shrinkRectangle(plot.getBounds(), this.transform.getMargin());
            final double x = this.transform.timeToX(lastTime, area, plot) + this.transform.getMargin() - 5.0;
            return (long) this.transform.xToTime(x, area, plot);
        }
        // A plot without bounds gives 0, so callers treat every annotation with a positive time as
        // not ending before the latest bar.
        return 0L;
    }

    /* Rebuilds the markers, annotations, orders, executions and news items of the plot. */
    public void redraw(int flagCode) {
        boolean oldNotify;
        boolean showNotice;
        boolean refresh;

        // Without a main plot nothing is drawn, and a FLAG_REPAINT request is dropped along with
        // the rest.
        if (!this.hasData()) {
            return;
        }
        // Saved here so that the caller's own notify setting is put back at the end, instead of
        // being left switched on.
        oldNotify = this.transform.isNotifyEnabled();

        /* No change notifications while rebuilding. */
        this.transform.setNotifyEnabled(false);

        // Everything is drawn again from scratch, so the controller's state and all domain
        // markers, range markers and annotations on the XYPlot are cleared first; without this,
        // each redraw would add a second copy of every item.
        this.annotationManager.reset();
        clearPlotMarkers(this.transform.getXYPlot());

        // Stored markers and annotations are drawn first, then temporary markers, then orders and
        // executions when their handlers exist.
        this.annotationManager.paint(this.colorMgr, this.graphics);
        this.markerManager.drawMarkers(this.colorMgr, this.graphics);

        /* Render order items and execution items... */
        if (this.orderManager != null) {
            this.orderManager.drawOrders(this.colorMgr, this.graphics);
        }
        if (this.executionManager != null) {
            this.executionManager.drawExecutions(this.colorMgr, this.graphics);
        }

        // RefreshTask sets FLAG_ANNOTATIONS, so a redraw it triggers does not start or stop the
        // timer that is running it.
        if ((flagCode & FLAG_ANNOTATIONS) == 0) {
            this.updateAnnotations();
        }

        // Events are shown only when the window config shows them and the event list is not empty.
        // When the daily-events-only setting is on, they also need a bar size above one day
        // (86400000 ms), so a bar size of exactly one day shows none; when that setting is off,
        // events are shown for any bar size.
        showNotice = (this.getWindowConfig() != null) && this.getWindowConfig().isShowEvents();

        if (showNotice) {
            showNotice = (this.model.getEventList().size() > 0);

            if (showNotice) {
                showNotice = this.model.getSettings().isDailyEventsOnly();

                if (showNotice) {
                    showNotice = (this.model.getBarSizeMillis() > 86400000L);

                    if (showNotice) {
                        EventAnnotations.addEventAnnotations(
                                this.transform.getMainPlot(),
                                this.model.getEventModel(),
                                this.graphics);
                    }
                }
                else {
                    EventAnnotations.addEventAnnotations(
                            this.transform.getMainPlot(),
                            this.model.getEventModel(),
                            this.graphics);
                }
            }
        }

        // News annotations need four conditions: the settings enabled, the News feature on, the
        // window config showing news, and at least one stored item.
        showNotice = this.model.getSettings().isEnabled();

        if (showNotice) {
            showNotice = AppContext.getInstance().isFeatureEnabled(FeatureCatalog.News);

            if (showNotice) {
                showNotice = (this.getWindowConfig() != null) && this.getWindowConfig().isShowNews();

                if (showNotice) {
                    showNotice = (this.newsItems.size() > 0);

                    if (showNotice) {
                        this.addNewsAnnotations();
                    }
                }
            }
        }

        // The repaint happens while notifications are still off, before the saved state is
        // restored below.
        refresh = ((flagCode & FLAG_REPAINT) == FLAG_REPAINT);

        if (refresh) {
            this.repaint();
        }

        /* Restore the previous notification state. */
        this.transform.setNotifyEnabled(oldNotify);
    }

    /* Adds an annotation to the main plot for each news item. */
    private void addNewsAnnotations() {

        final AnnotatedPlot plot = this.transform.getMainPlot();
        // The items are copied to an array first. The synchronized list's toArray runs under its
        // lock, so items that another thread adds during the loop do not disturb it.
        final NewsItem[] newsElements = (NewsItem[]) this.newsItems.toArray(new NewsItem[0]);

        for (int clearLoopIndex = 0, loopMax = newsElements.length; clearLoopIndex < loopMax; clearLoopIndex++) {
            final NewsItem newsElement = newsElements[clearLoopIndex];
            // Each annotation is placed at the item's date in milliseconds, at the data model's
            // value for that time.
            final long timeStamp = newsElement.getDate().getTime();

            plot.addAnnotation(new RssAnnotation(newsElement, timeStamp,
                    this.getDataModel().getValueAt(timeStamp), this.graphics));
        }
    }

    /*
     * Starts the refresh timer for annotations that end before the latest bar,
     * or stops it when annotations are not extended.
     */
    public void updateAnnotations() {
        // The timer runs only while trend lines are extended on a real-time chart. If that holds
        // but no annotation qualifies, the timer is left as it was rather than stopped.
        if (this.isAnnotationsVisible()) {

            for (TwsChartAnnotation annotation : (Iterable<TwsChartAnnotation>) this.getChartSettings().getAnnotations()) {

                // An annotation whose later end is at or before the time just past the last bar
                // makes start be called; start is called once for each such annotation, not once
                // in all.
                final long timeMark = this.keyToTime(annotation.getPlotName());

                if (Math.max(annotation.getX1(), annotation.getX2()) <= timeMark) {
                    this.refreshTask.start();
                }
            }
        }
        else {
            this.refreshTask.stop();
        }
    }

    private boolean isAnnotationsVisible() {
        boolean chartStatus;

        // True only when a window config exists, it extends trend lines and the model is
        // real-time.
        chartStatus = (this.getWindowConfig() != null) && this.getWindowConfig().isExtendTrendLines();

        if (chartStatus) {
            chartStatus = this.model.isRealTime();
        }

        return chartStatus;
    }

    public void clearMarkers() {
        this.markerManager.clear();
    }

    public void startRefreshTimer() {
        this.refreshTask.start();
    }

    public void addMarker(TwsChartMarker marker) {
        this.annotationManager.addMarker(marker);
    }

    /** Adds the annotation to the chart's settings; trackAction records it for undo. */
    public void addAnnotation(TwsChartAnnotation annotation, boolean trackAction) {
        this.annotationManager.addMarker(annotation, trackAction);
    }

    public void updateMarker(TwsChartMarker marker, boolean removeFromSettings) {
        this.annotationManager.updateMarker(marker, removeFromSettings);
    }

    public TwsChartMarker selectMarkerAt(int boundsX, int boundsY, Rectangle2D plotRect, AnnotatedPlot selectedPlot) {
        return this.annotationManager.selectMarkerAt(boundsX, boundsY, plotRect, selectedPlot, this.colorMgr, this.graphics);
    }

    public void moveSelectedMarker(int boundsX, int boundsY, Rectangle2D plotRect, AnnotatedPlot selectedPlot) {
        this.annotationManager.moveSelectedMarker(boundsX, boundsY, plotRect, selectedPlot);
    }

    public void removeMarker(TwsChartMarker marker) {
        this.annotationManager.removeMarker(marker);
    }

    /**
     * The matchSet flag is passed straight to the controller's two-argument removeMarker.
     */
    public void deleteMarker(TwsChartMarker marker, boolean matchSet) {
        this.annotationManager.removeMarker(marker, matchSet);
    }

    /** Puts a marker taken out for editing back into the chart's settings; trackAction records it for undo. */
    public void endMarkerEdit(TwsChartMarker marker, boolean trackAction) {
        this.annotationManager.addMarker(marker, trackAction);
    }

    public void clearAnnotations() {
        this.annotationManager.clearAnnotations();
    }

    public void showMarkers() {
        this.annotationManager.showMarkers(true);
    }

    public void showAnnotations() {
        this.annotationManager.showAnnotations(true);
    }

    public void setMarkersEditable(boolean visible) {
        // This is the same controller call as showMarkers, with the caller's flag in place of
        // true.
        this.annotationManager.showMarkers(visible);
    }

    public void refreshAnnotations() {
        this.annotationManager.refreshAnnotations();
    }

    public void setAnnotationsEditable(boolean visible) {
        // This is the same controller call as showAnnotations, with the caller's flag in place of
        // true.
        this.annotationManager.showAnnotations(visible);
    }

    public void hideAnnotations() {
        this.annotationManager.hideAnnotations();
    }

    public void setMarked(boolean marked) {
        this.annotationManager.setMarked(marked);
    }

    public void setMarkerStyle(TwsChartMarker marker, int colorCode) {
        // The color code is handed to the controller's setMarkerValue.
        this.annotationManager.setMarkerValue(marker, colorCode);
    }

    public void setMarkerColor(TwsChartMarker marker, AdjustableChartColor color) {
        this.annotationManager.setMarkerColor(marker, color);
    }

    public void setArrow(TwsChartAnnotation annotation, TwsChartAnnotation.ArrowEnd which, ChartArrow arrow) {
        this.annotationManager.setArrow(annotation, which, arrow);
    }

    public void clearArrow(TwsChartAnnotation annotation, TwsChartAnnotation.ArrowEnd which) {
        // The two-argument setArrow overload is the one used to clear an arrow end.
        this.annotationManager.setArrow(annotation, which);
    }

    public void refreshChart() {
        // The redraw forces a repaint and re-evaluates the timer; the settings are then saved only
        // when a chart panel exists and it auto-saves.
        this.redraw(ChartPlot.FLAG_REPAINT);
        this.applyChartSettings();
    }

    public static BasicStroke createMarkerStroke(final TwsChartMarker marker) {
        // A solid stroke whose width is taken from the marker's line width.
        return new java.awt.BasicStroke(marker.getLineWidth());
    }

    /**
     * Positions an axis marker and sets its label when the marker shows one.
     */
    public void placeAxisMarker(
            TwsAxisMarker axisMarker,
            double x,
            double y,
            final AnnotatedPlot plot) {

        // The plot id and position are always set; the label is filled in only for markers that
        // show one, using the transform's formatting of y for this plot.
        axisMarker.setPlotId(plot.getPlotId());
        axisMarker.setPosition(x, y);

        if (!(axisMarker.isShowLabel())) {
            return;
        }
        axisMarker.setLabel(this.transform.formatValue(y, plot, 0));
    }

    public void addTemporaryMarker(TwsChartMarker axisMarker) {
        // Temporary markers are kept by the MarkerManager, which refreshes the plot after each
        // change.
        this.markerManager.addMarker(axisMarker);
    }

    public void moveTemporaryMarker(double nudgeX, double nudgeY, final Rectangle2D plotFrame, final AnnotatedPlot selectedPlot, final TwsChartMarker markerRef) {
        // Takes pixel offsets, which the manager converts for the given plot and frame; note that
        // the frame and plot arguments are passed in the reverse order.
        this.markerManager.moveMarker(nudgeX, nudgeY, selectedPlot, plotFrame, markerRef);
    }

    public void setTemporaryMarkerPosition(double nudgeX, double nudgeY, final AnnotatedPlot selectedPlot, final TwsChartMarker markerRef) {
        // Unlike moveTemporaryMarker, these values are already in data coordinates and are used
        // without conversion.
        this.markerManager.setMarkerPosition(nudgeX, nudgeY, selectedPlot, markerRef);
    }

    public void removeTemporaryMarker(final TwsChartMarker markerRef) {
        this.markerManager.removeMarker(markerRef);
    }

    /**
     * Describe a method to position a pair of axial markers.
     */
    public void addAxisMarkers(
            double nudgeX,
            double nudgeY,
            Rectangle2D plotFrame,
            TwsAxisMarker marker,
            TwsAxisMarker otherMarker) {
        // Both markers are placed at the same data position, converted against the main plot.
        this.markerManager.addAxisMarkers(nudgeX, nudgeY, plotFrame, marker, otherMarker);
    }

    /**
     * Describe a method to dispose a pair of axial markers.
     */
    public void removeAxisMarkers(TwsAxisMarker marker, TwsAxisMarker otherMarker) {
        this.markerManager.removeAxisMarkers(marker, otherMarker);
    }

    public void sendOrderRequest(final OrderData orderData) {
        // Only attaches this plot's contract to the order data; that contract is null when the
        // short constructor was used.
        orderData.setContract(this.contract);
    }

    public void placeOrderAtPrice(
            double yPosition,
            final Rectangle2D plotFrame,
            final AnnotatedPlot selectedPlot,
            final OrderData orderData,
            FixOrder.ScalePriceType scalePriceType,
            boolean fixedPrice) {

        // A y position on a plot other than a price plot leaves the order unchanged.
        if (!this.transform.isPricePlot(selectedPlot)) {
            return;
        }

        // The order's contract must carry contract details with a market rule, because its price
        // increment is passed to the pixel-to-price conversion.
        orderData.setPrice(transform.yToPrice(yPosition, plotFrame, selectedPlot, orderData.getContract().getContractDetails().getMarketRule().getPriceIncrement()), true, scalePriceType, fixedPrice);
    }

    public void addNewsItems(final Set newsItems) {
        // Items are stored in a list, so an item passed in two calls is kept, and drawn, twice.
        this.newsItems.addAll(newsItems);
        this.redraw(ChartPlot.FLAG_REPAINT);
    }

    public void clearNewsItems() {
        // No redraw follows, so news annotations already on the plot stay until the next redraw.
        this.newsItems.clear();
    }

    public TwsChartAnnotation createAnnotation(
            final AnnotatedPlot selectedPlot,
            double pivotX,
            double pivotY,
            double startX,
            double startY,
            final Rectangle2D plotFrame) {

        // All four pixel values are converted for the given plot and frame, x to time and y to
        // value, before the annotation is built.
        pivotX = this.transform.xToTime(pivotX, plotFrame, selectedPlot);
        pivotY = this.transform.yToValue(pivotY, plotFrame, selectedPlot);
        startX = this.transform.xToTime(startX, plotFrame, selectedPlot);
        startY = this.transform.yToValue(startY, plotFrame, selectedPlot);

        return new TwsChartAnnotation(selectedPlot.getPlotId(), pivotX, pivotY, startX, startY, false);
    }

    public void updateAnnotationBounds(
            final AnnotatedPlot selectedPlot,
            double pivotX,
            double pivotY,
            double startX,
            double startY,
            final Rectangle2D plotFrame,
            final TwsChartAnnotation markerRef) {

        // The same conversion as in createAnnotation, applied to an existing annotation; no redraw
        // is triggered here.
        pivotX = this.transform.xToTime(pivotX, plotFrame, selectedPlot);
        pivotY = this.transform.yToValue(pivotY, plotFrame, selectedPlot);
        startX = this.transform.xToTime(startX, plotFrame, selectedPlot);
        startY = this.transform.yToValue(startY, plotFrame, selectedPlot);

        markerRef.setPoints(pivotX, pivotY, startX, startY);
    }

    private static void clearPlotMarkers(final XYPlot xyPlot) {
        // Clears every marker and annotation on the XYPlot, not only the ones this class added.
        xyPlot.clearDomainMarkers();
        xyPlot.clearRangeMarkers();
        xyPlot.clearAnnotations();
    }

    private boolean hasData() {
        return (this.transform.getMainPlot() != null);
    }

    /**
     * Settings are saved only when a chart panel exists and that panel has auto-save turned on.
     */
    private void applyChartSettings() {
        boolean isLookUpSuccessful;

        isLookUpSuccessful = (this.transform.getChartPanel() != null);

        if (isLookUpSuccessful) {
            isLookUpSuccessful = this.transform.getChartPanel().isAutoSaveSettings();
        }

        if (isLookUpSuccessful) {
            ChartSettingsStore.save(this.getChartSettings());
        }
    }

    private void repaint() {
        boolean isLookUpSuccessful;

        // Without a chart panel there is nothing to repaint, and the call does nothing.
        isLookUpSuccessful = (this.transform.getChartPanel() != null);

        if (isLookUpSuccessful) {
            this.transform.getChartPanel().repaintChart();
        }
    }

    /**
     * Drags the visible time range with the mouse: the time under the previous drag position moves
     * to x. The first call of a gesture only marks where it starts.
     */
    public void pan(int x, int y, Rectangle2D dataArea, AnnotatedPlot plot) {
        // Integer.MIN_VALUE in panX marks that no gesture has started; the first call starts
        // scrolling on the view and only records x.
        if (plot == null || plot.getDomainAxis() == null) {
            return;
        }
        if (this.panX == Integer.MIN_VALUE) {
            ChartView view = this.transform.getChartPanel() != null ? this.transform.getChartPanel().getView() : null;
            if (view != null) {
                view.beginScroll();
            }
        } else if (x != this.panX) {
            // The range moves by the time between the previous drag x and the new one. With time
            // 1000 at x 300 and 1200 at x 320, shift is -200, so dragging right shows earlier
            // data.
            double shift = this.transform.xToTime(this.panX, dataArea, plot) - this.transform.xToTime(x, dataArea, plot);
            Range range = plot.getDomainAxis().getRange();
            plot.getDomainAxis().setRange(range.getLowerBound() + shift, range.getUpperBound() + shift);
            // A manual pan means the chart is no longer pinned to the latest bar.
            this.transform.getChartPanel().setScrolledToEnd(false);
        }
        this.panX = x;
    }

    /** Finishes the pan at the release position. */
    public void endPan(int x, int y, Rectangle2D dataArea, AnnotatedPlot plot) {
        // An endPan without a pan in progress does nothing, which includes a second endPan for the
        // same gesture.
        if (this.panX == Integer.MIN_VALUE) {
            return;
        }
        // The last movement is applied before panX is reset, so the final drag offset is not lost.
        pan(x, y, dataArea, plot);
        this.panX = Integer.MIN_VALUE;
        ChartView view = this.transform.getChartPanel() != null ? this.transform.getChartPanel().getView() : null;
        if (view != null) {
            view.endScroll();
        }
        repaint();
    }

    static long getAnnotationTime(final ChartPlot plot, final java.lang.String componentKey) {
        // Package-level access to the private keyToTime, used by RefreshTask.
        return plot.keyToTime(componentKey);
    }

    /** A locked order's price lines go back to where they stood before the drag, and are redrawn. */
    public void restoreOrder(final OrderData order) {
        // The order handler must exist, so this call needs the full constructor.
        order.restore();
        this.orderManager.repaintPlot();
    }
}
