/*
 * Routes mouse events on a chart plot to one current interaction state, picking a tool on each
 * press and tracking what lies under the pointer on each move. A press records its position, opens
 * a context menu on a right-button popup trigger, and cancels an unconfirmed active order node.
 * Otherwise, when the current state is the idle default mode, it chooses a tool from the hover
 * state and hands the event on. Moves refresh a set of hover fields (order, node, marker, data
 * item, series, color setting, axis-handle highlight, price flags), which then drive the dirty
 * flag, tooltip timing, context-menu content and tool choice. Package-level static accessors read
 * and write those fields from outside the class.
 */
package com.ib.chart.charting.gui;

import com.ib.chart.charting.Chart;
import com.ib.chart.charting.plot.AnnotationSelection;
import com.ib.chart.charting.plot.AxisHandle;
import com.ib.chart.charting.plot.ChartPlot;
import com.ib.chart.charting.plot.HoverTarget;
import com.ib.chart.charting.plot.AnnotatedPlot;
import com.ib.chart.charting.quote.QuoteZone;
import com.ib.chart.order.ChartOrder;
import com.ib.chart.order.OrderLayer;
import com.ib.chart.order.OrderModel;
import com.ib.chart.order.OrderNode;
import com.ib.chart.settings.gui.ColorSetting;

import solleza.data.HighLowDataItem;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;

import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;

import jclient.AppContext;
import jclient.FixOrder;

import cybezo.data.series.DataSeries;
import cybezo.data.series.SeriesStyle;
import chart.settings.AdjustableChartColor;
import chart.settings.ChartColorMgr;
import chart.settings.ConstantChartColor;

import ji18n.Language;

import belvalio.chart.TwsAxisMarker;
import belvalio.chart.TwsChartAnnotation;
import belvalio.chart.TwsChartMarker;

import jutils.StringUtils;
import jutils.SystemInfo;

import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

import obtator.jutils.thread.DelayedRunner;

public class ChartMouseHandler2 extends ChartInteraction implements ToolModel, DragGate {

	/**
	 * A release counts as a click only when it is fewer than this many pixels from the press on
	 * both axes: a press at (100,50) and a release at (101,51) qualifies, but a release at
	 * (102,50) does not.
	 */
	private static final int hitTolerance = 2;

	/**
	 * Pan tool handed to the dispatcher when nothing more specific is under the pointer, and
	 * pressed through markerHandler by startDefaultTool.
	 */
	private final ChartMouseHandler defaultState;
	private final ChartMouseHandler arrowState;
	/**
	 * Holds whichever tool selectTool picks and becomes the current state, so later drag, release
	 * and move events reach that tool.
	 */
	private final BaseChartTool actionDispatcher;
	/**
	 * Receives a tool through pressWithTool when a tool is started from outside, as in
	 * startDefaultTool and editMarker.
	 */
	private final ActiveTool markerHandler;
	private OrderPopupMenu contextMenu;

	/**
	 * Receives every forwarded event; when it is defaultMode no tool is active, which is what
	 * hasActiveTool tests by reference.
	 */
	private InteractionHandler currentState;
	/**
	 * Hover fields below are recomputed on each updateHoverState and stay as they were while the
	 * drag gate is closed.
	 */
	private HighLowDataItem hoveredItem;
	private TwsChartMarker selectedMarker;

	private DataSeries selectedSeries;

	private ChartOrder selectedOrder;
	private OrderNode selectedOrderNode;
	private ColorSetting tooltipInfo;
	/**
	 * Set when the hover selection changed on the last update; needsRepaint reads it.
	 */
	private boolean dirty;
	private HoverTarget hoverTarget;
	private boolean nearTarget;
	private QuoteZone quoteZone;
	private boolean inZone;
	private boolean snapping;

	/**
	 * Position of the last press, compared with the release position to tell a click from a drag.
	 */
	private Point pressPoint;
	/**
	 * Pending 500 ms tooltip timer, or null when none is scheduled.
	 */
	private DelayedRunner hoverTimer;
	/**
	 * Idle state made current at construction and by resetState.
	 */
	private final ChartInteraction defaultMode;
	/** Closed while a tool drags an order; the hover state then stays on that order. */
	private boolean gateOpen = true;

	private AnnotationSelection annotationSelection() {

		return getPlot().getAnnotationSelection();
	}

	private AxisHandle axisHandle() {

		return getChart().getPriceScale().getAxisHandle();
	}

	/**
	 * Builds each tool once and reuses it; only the annotation, arrow, scale-order and marker
	 * tools are created per press.
	 */
	public ChartMouseHandler2(ChartPlot plot, Chart chart) {

		super(plot, chart);

		defaultState = new PanTool(getPlot());
		actionDispatcher = new DefaultTool(this);
		markerHandler = new ActiveTool(this);
		arrowState = new ArrowStateTool(getChart(), getPlot());

		defaultMode = new MarkerEditTool(this, this);
		useDefaultState();
	}

	@Override
	public void mousePressed(MouseEvent e, Rectangle2D plotArea) {

		// Recorded before any early return, so a later release can always be compared with this
		// press.
		pressPoint = e.getPoint().getLocation();
		// Swing may deliver the popup trigger on press or on release depending on platform, so
		// both handlers check it and ignore other right-button events.
		if (SwingUtilities.isRightMouseButton(e)) {
			if (!e.isPopupTrigger()) {
				return;
			}
			showContextMenu(e, plotArea);
			return;
		}
		OrderNode node = this.getActiveOrderNode();
		// A press while an unconfirmed order node is active only cancels that node and is not
		// passed to any tool.
		if (node != null && !node.isConfirmed()) {
			node.cancel();
			return;
		}
		// A new tool is chosen only from the idle state; an active tool keeps receiving presses.
		// If selectTool returns early on a frozen plot item, the idle state receives the press.
		if (!hasActiveTool()) {
			selectTool(e, plotArea, getPlotItem(e));
		}
		currentState.mousePressed(e, plotArea);
	}

	@Override
	public void mouseDragged(MouseEvent e, Rectangle2D plotArea) {

		currentState.mouseDragged(e, plotArea);
	}

	@Override
	public void mouseReleased(MouseEvent e, Rectangle2D plotArea) {

		boolean rightButton = SwingUtilities.isRightMouseButton(e);
		if (!rightButton) {
			// Left and middle releases go to the current tool first; the tooltip is then toggled
			// if the release was a click.
			currentState.mouseReleased(e, plotArea);
			toggleTooltip(e);
			return;
		}
		if (!e.isPopupTrigger()) {
			return;
		}
		showContextMenu(e, plotArea);
	}

	@Override
	public void mouseMoved(MouseEvent e, Rectangle2D plotArea) {

		// With the gate closed, hover fields stay on the order being dragged, while the current
		// tool still gets the move.
		if (gateOpen)
			updateHoverState(e, plotArea, getPlotItem(e));
		currentState.mouseMoved(e, plotArea);
	}

	@Override
	public void mouseExited() {

		if (contextMenu != null)
			contextMenu.reset();
		getPlot().getTransform().reset();
		currentState.mouseExited();
	}

	@Override
	public Cursor getToolCursor() {

		return currentState.getToolCursor();
	}

	@Override
	public boolean isInteracting() {

		return currentState.isInteracting();
	}

	/**
	 * True when the last hover update changed something or the current state reports a need; with
	 * no state and nothing dirty, false.
	 */
	public boolean needsRepaint() {

		if (!dirty) {
			if (currentState == null)
				return false;
			if (!currentState.needsRepaint())
				return false;
		}
		return true;
	}

	@Override
	public void mouseClicked(MouseEvent e, Rectangle2D plotArea) {

		currentState.mouseClicked(e, plotArea);
	}

	@Override
	public boolean updateHover(MouseEvent e, Rectangle2D plotArea) {

		// Without a plot area the hover state is left untouched and false is returned; otherwise
		// true when anything is hovered or an order lies under the pointer.
		if (plotArea != null) {
			updateHoverState(e, plotArea, getPlotItem(e));
			return hasHoverTarget() || selectedOrder != null;
		}
		return false;
	}

	@Override
	public DescriptionTag getDescriptionTag() {

		return TagConstants.CHART_INTERACTION;
	}

	@Override
	public ChartPlot getPlot() {

		return super.getPlot();
	}

	@Override
	public Chart getChart() {

		return (Chart) super.getChart();
	}

	/**
	 * Makes the idle default mode current, so the next press chooses a tool again.
	 */
	public void resetState() {

		useDefaultState();
	}

	public void setOpen(boolean open) {

		gateOpen = open;
	}

	/**
	 * Only a hovered data item or series gives a tooltip content; markers and orders alone do not.
	 */
	private boolean hasTooltipContent() {

		if (hoveredItem != null)
			return true;
		return selectedSeries != null;
	}

	private static boolean tooltipsEnabled() {

		return AppContext.instance().getUserSettings().isChartTooltipsEnabled();
	}

	/**
	 * Sets the Swing tooltip manager's initial delay to zero and feeds it a mouse-entered event so
	 * the tooltip appears at once, unless tooltips are restricted on this system. The previous
	 * delay is captured first so the queued task can put it back.
	 */
	private void showTooltip(MouseEvent e) {

		int tooltipDelay;

		if (!tooltipsEnabled())
			return;
		if (!hasTooltipContent())
			return;
		getChart().getView().getCanvas().requestFocus();
		getChart().setTooltipActive(true);
		tooltipDelay = ToolTipManager.sharedInstance().getInitialDelay();
		ToolTipManager.sharedInstance().setInitialDelay(0);
		if (!SystemInfo.INSTANCE.isTooltipRestricted()) {
			getChart().refreshTooltip();
			ToolTipManager.sharedInstance().mouseEntered(e);
		}
		// restores the original tooltip delay afterwards
		SwingUtilities.invokeLater(new ToolTipDelayTask(this, e, tooltipDelay));
	}

	/**
	 * Does nothing unless a tooltip is active. If chart tooltips have been turned off since, the
	 * active flag is left set.
	 */
	private void hideTooltip(MouseEvent e) {
		boolean hasTooltip;

		hasTooltip = getChart().isTooltipActive();

		if (!hasTooltip)
			return;
		if (tooltipsEnabled()) {
			getChart().setTooltipActive(false);
			ToolTipManager.sharedInstance().mouseExited(e);
		}
	}

	/**
	 * False when there was no press or no event; otherwise true only when both |dx| and |dy| are
	 * below hitTolerance.
	 */
	private boolean isNearPressPoint(MouseEvent e) {

		if (pressPoint != null) {
			if (e == null)
				return false;
			if (Math.abs(e.getX() - pressPoint.getX()) >= hitTolerance)
				return false;
			if (Math.abs(e.getY() - pressPoint.getY()) < hitTolerance)
				return true;
		}
		return false;
	}

	/**
	 * A click over an empty spot (no hover target) toggles the tooltip: it is shown when inactive
	 * and hidden when active.
	 */
	private void toggleTooltip(MouseEvent e) {

		if (tooltipsEnabled()) {
			if (hoverTarget != null)
				return;
			if (!isNearPressPoint(e))
				return;
			if (!getChart().isTooltipActive()) {
				showTooltip(e);
				return;
			}
			hideTooltip(e);
		}
	}

	/**
	 * Starts panning through markerHandler without going through selectTool.
	 */
	public void startDefaultTool(MouseEvent e, Rectangle2D plotArea) {

		markerHandler.pressWithTool(defaultState, e, plotArea);
		setCurrentState(markerHandler);
	}

	/**
	 * Starts editing the given marker through markerHandler, passing true where selectTool passes
	 * false for a hovered marker.
	 */
	public void editMarker(MouseEvent e, Rectangle2D plotArea, TwsChartMarker marker) {

		MarkerInteraction markerTool = new MarkerInteraction(getChart(), getPlot(), marker, true);
		markerHandler.pressWithTool(markerTool, e, plotArea);
		setCurrentState(markerHandler);
	}

	/**
	 * Picks one tool in priority order: scale order on the price scale, annotation drag point,
	 * annotation arrow end, highlighted axis handle, hovered marker, then pan. The first match
	 * becomes the dispatcher's tool and the current state.
	 */
	private void selectTool(MouseEvent e, Rectangle2D plotArea, AnnotatedPlot plotItem) {

		if (plotItem != null && plotItem.isFrozen())
			return;
		int x = e.getX();
		int y = e.getY();
		// Refreshes hover state at the exact press position, since the last move may be stale or
		// the gate may have held the state.
		updateHoverState(e, plotArea, plotItem);
		// Looks the plot item up again by coordinates; the scale-order tool works on the active
		// order from the order model, not on the one under the pointer.
		if (getChart().getPriceScale().isScaleItem(getPlotItem(x, y))) {
			if (isScaleOrderAt(x, y, plotArea)) {
				actionDispatcher.setTool(new ScaleOrderTool(getPlot(), getActiveOrder(), this));
				setCurrentState(actionDispatcher);
				return;
			}
		}
		if (annotationSelection().getDragPoint() != null) {
			// Casts selectedMarker, so a drag point is expected only while an annotation is the
			// selected marker.
			actionDispatcher.setTool(new AnnotationDragTool(getPlot(), (TwsChartAnnotation) selectedMarker, annotationSelection().getDragPoint(), x, y, plotItem, plotArea));
			setCurrentState(actionDispatcher);
			return;
		}
		if (annotationSelection().getAnnotation() != null) {
			if (annotationSelection().getArrowPoint() != null) {
				// The arrow-end tool is used only when an arrow point is hit and that end actually
				// carries an arrow on the selected annotation.
				if (annotationSelection().getArrowEnd().hasArrow(annotationSelection().getAnnotation())) {
					actionDispatcher.setTool(new ArrowEndTool(getPlot(), annotationSelection().getAnnotation(), annotationSelection().getArrowEnd()));
					setCurrentState(actionDispatcher);
					return;
				}
			}
		}
		if (axisHandle().isHighlighted()) {
			actionDispatcher.setTool(arrowState);
			setCurrentState(actionDispatcher);
			return;
		}
		if (selectedMarker != null) {
			actionDispatcher.setTool(new MarkerInteraction(getChart(), getPlot(), selectedMarker, false));
		} else {
			actionDispatcher.setTool(defaultState);
		}
		setCurrentState(actionDispatcher);
	}

	private InteractionHandler getDefaultMode() {

		return defaultMode;
	}

	private boolean hasActiveTool() {

		return currentState != getDefaultMode();
	}

	/**
	 * Saves the previous selection first so that changes can be detected after everything is
	 * recomputed. The dirty and price flags are cleared at the start, so a move that changes
	 * nothing leaves dirty false.
	 */
	private void updateHoverState(MouseEvent e, Rectangle2D plotArea, AnnotatedPlot plotItem) {

		int x = e.getX();
		int y = e.getY();
		OrderNode previousNode = selectedOrderNode;
		ChartOrder previousOrder = selectedOrder;

		dirty = false;
		nearTarget = false;
		inZone = false;
		snapping = false;
		// Orders, price proximity, price-label and snap flags are looked up only on plot items
		// that support orders; otherwise the order selection is cleared.
		if (plotItem != null && plotItem.supportsOrders()) {
			selectedOrderNode = getOrderLayer().getOrderNodeAt(x, y);
			if (selectedOrderNode != null) {
				// For a confirmed node the order is found by position; an unconfirmed node
				// supplies its own order.
				if (selectedOrderNode.isConfirmed())
					selectedOrder = getOrderLayer().getOrderAt(x, y, plotArea);
				else
					selectedOrder = selectedOrderNode.getOrder();
			} else {
				selectedOrder = getOrderLayer().getOrderAt(x, y, plotArea);
			}
			if (getChart().isLastPriceShown()) {
				double pointerPrice = getChart().getPriceScale().toPrice(y, plotArea, plotItem);
				double lastPrice = getChart().getContract().getMarketData().getLastPrice();
				double tolerance = getChart().getPriceScale().getPriceTolerance();

				// Near when the pointer's price is within tolerance of the last price: a last
				// price of 100.00, a pointer at 100.03 and a tolerance of 0.05 give a difference
				// of 0.03, so nearTarget is true.
				nearTarget = Math.abs(lastPrice - pointerPrice) < tolerance;
			}
			inZone = plotItem.isOverPriceLabel(e);
			snapping = getChart().getSettings().getTradingSettings().isPriceSnapEnabled() && plotItem.isSnapPoint(x, y);
		} else {
			selectedOrderNode = null;
			selectedOrder = null;
		}
		if (plotItem != null && plotItem.hasQuoteZones())
			quoteZone = plotItem.getQuoteZone(x, y);
		else
			quoteZone = null;

		TwsChartMarker previousMarker = selectedMarker;
		HighLowDataItem previousItem = hoveredItem;
		TwsChartAnnotation.ArrowEnd previousArrowEnd = getPlot().getAnnotationSelection().getArrowEnd();
		Point2D previousDragPoint = getPlot().getAnnotationSelection().getDragPoint();
		DataSeries previousSeries = selectedSeries;
		boolean wasHighlighted = axisHandle().isHighlighted();

		selectedMarker = getPlot().selectMarkerAt(x, y, plotArea, plotItem);
		hoveredItem = getChart().getHighLowItemAt(x, y, plotArea, plotItem);
		getPlot().getTransform().update(x, y, plotArea);
		DataSeries series = getChart().getSeriesAt(x, y, plotArea, plotItem);

		// Series are tracked by their base series, so derived series over the same base count as
		// one.
		selectedSeries = series != null ? series.getBaseSeries() : null;
		hoverTarget = plotItem != null ? plotItem.getHoverTarget(x, y) : null;
		// Must run after the order, marker and series are updated because it picks its color from
		// them; updateAxisHandle must run before wasHighlighted is compared below.
		updateColorSetting(x, y);
		updateAxisHandle(x, y, plotItem);

		// A series change refreshes the tooltip instead of marking dirty; other changes mark dirty
		// only while the tooltip is not stale.
		if (!StringUtils.areEqual(previousSeries, selectedSeries)) {
			getChart().refreshTooltip();
		} else if (!getChart().isTooltipStale()) {
			if (previousNode != selectedOrderNode || previousOrder != selectedOrder || previousMarker != selectedMarker || hoveredItem != previousItem
					|| !StringUtils.areEqual(getPlot().getAnnotationSelection().getDragPoint(), previousDragPoint)
					|| getPlot().getAnnotationSelection().getArrowEnd() != previousArrowEnd
					|| wasHighlighted != axisHandle().isHighlighted())
				dirty = true;
		}
		if (!tooltipsEnabled())
			return;

		ChartCanvas canvas = getChart().getView().getCanvas();
		// No tooltip scheduling while the pointer is over a canvas entity.
		if (canvas != null && canvas.hitsEntity(x, y))
			return;
		boolean seriesChanged = seriesStateChanged(previousSeries, selectedSeries);
		if (!seriesChanged && hoveredItem == previousItem)
			return;
		boolean scheduleTooltip;
		// A tooltip is scheduled when a new, unhighlighted series is entered or a different
		// non-null data item is hovered.
		if (seriesChanged && selectedSeries != null && !selectedSeries.isHighlighted())
			scheduleTooltip = true;
		else
			scheduleTooltip = hoveredItem != previousItem && hoveredItem != null;
		if (scheduleTooltip) {
			if (getChart().isTooltipActive())
				return;
			// The first schedule creates the timer and later ones restart it, so the delay counts
			// from the latest change; nothing is scheduled while a tooltip is already showing.
			if (hoverTimer == null) {
				// the tooltip appears once the pointer has rested for a moment
				hoverTimer = DelayedRunner.schedule(500, new ContentRefreshTask(this, e));
				return;
			}
			hoverTimer.restart();
			return;
		}
		// When nothing new is hovered, any pending timer is cancelled and dropped, and a visible
		// tooltip is hidden.
		if (hoverTimer != null) {
			hoverTimer.cancel();
			hoverTimer = null;
		}
		hideTooltip(e);
	}

	/**
	 * Changed when the two series differ by StringUtils.areEqual, or when the same series has
	 * switched its highlight flag; two nulls count as unchanged.
	 */
	private boolean seriesStateChanged(DataSeries previous, DataSeries current) {

		if (!StringUtils.areEqual(previous, current))
			return true;
		if (previous == null)
			return false;
		return previous.isHighlighted() != current.isHighlighted();
	}

	/**
	 * A locked handle, or one without bounds, keeps its highlight. Otherwise the bounds are padded
	 * by 5 horizontally and 1 vertically: bounds x 10–40, y 20–30 give a hit area of x 5–45, y
	 * 19–31. The handle is highlighted only when the plot item is a scale item and the pointer is
	 * inside.
	 */
	private void updateAxisHandle(int x, int y, AnnotatedPlot plotItem) {

		AxisHandle handle = axisHandle();

		if (handle.isLocked())
			return;
		handle = axisHandle();
		if (handle.getBounds() != null) {

			double padX = 5D;
			double padY = 1.0D;
			Rectangle2D hitArea = new Rectangle2D.Double(axisHandle().getBounds().getMinX() - padX, axisHandle().getBounds().getMinY() - padY, axisHandle().getBounds().getWidth() + 2D * padX, axisHandle().getBounds().getHeight() + 2D * padY);
			handle = axisHandle();
			boolean highlighted = getChart().getPriceScale().isScaleItem(plotItem);

			if (highlighted)
				highlighted = hitArea.contains(x, y);
			handle.setHighlighted(highlighted);
		}
	}

	/**
	 * Chooses a color and display name by priority: hovered order (or its scale price line), alert
	 * axis marker, then series. tooltipInfo is set only when both a color and a name are found.
	 */
	private void updateColorSetting(int x, int y) {

		AdjustableChartColor color;
		String colorName;
		ChartColorMgr colors = getChart().getColorManager();
		if (selectedOrder != null) {

			FixOrder.ScalePriceType scalePrice = selectedOrder.getScalePriceTypeAt(x, y);
			if (scalePrice == null) {
				color = selectedOrder.getColor(colors);
				colorName = colors.getOrderColor(selectedOrder.getAction(), selectedOrder.getOrderData().isTransmitted()).getName();
			} else {
				// Maps the scale price type through the lookup table; types without a case give no
				// color and so no tooltipInfo.
				switch (MenuItemAction.scalePriceTypeIndex[scalePrice.ordinal()]) {
					case 1:
						color = colors.getScaleBottomColor();
						colorName = Language.getString("Scale_bottom_price");
						break;

					case 2:
						color = colors.getScaleTopColor();
						colorName = Language.getString("Scale_top_price");
						break;

					case 3:
						color = colors.getScaleStartColor();
						colorName = Language.getString("Scale_start_price");
						break;

					default:
						color = null;
						colorName = null;
						break;
				}
			}
		} else if (selectedMarker instanceof TwsAxisMarker && ((TwsAxisMarker) selectedMarker).isAlert()) {
			color = colors.getAlertLineColor();
			colorName = Language.getString("Alert_line");
		} else if (selectedSeries != null) {
			color = selectedSeries.getStyle().getColor();
			colorName = ConstantChartColor.getName(color);
		} else {
			color = null;
			colorName = null;
		}
		tooltipInfo = color != null && colorName != null ? new HoverColorSetting(this, color, colorName) : null;
	}

	private boolean isScaleOrderAt(int x, int y, Rectangle2D plotArea) {

		// Checks the order under the pointer, while the tool built in selectTool uses the active
		// order.
		ChartOrder order = getOrderLayer().getOrderAt(x, y, plotArea);
		if (order == null) {
			return false;
		}
		return order.isScaleOrder();
	}

	private OrderNode getActiveOrderNode() {

		return getOrderModel().getActiveNode();
	}

	private ChartOrder getActiveOrder() {

		return getOrderModel().getActiveOrder();
	}

	private OrderModel getOrderModel() {

		return getChart().getOrderModel();
	}

	private OrderLayer getOrderLayer() {

		return getPlot().getOrderManager();
	}

	/**
	 * Editable orders under the pointer get the order popup, created on first use with its hotkeys
	 * registered once, and shown for the active order. Otherwise a marker menu is built fresh from
	 * the current hover fields, and only when something is hovered.
	 */
	private void showContextMenu(MouseEvent e, Rectangle2D plotArea) {

		ChartOrder order = getOrderLayer().getOrderAt(e.getX(), e.getY(), plotArea);

		if (order != null && !order.isReadOnly()) {
			if (contextMenu == null) {
				contextMenu = new OrderPopupMenu(this, getChart().getOwner());
				contextMenu.registerHotkeys();
			}
			contextMenu.showForOrder(e, getActiveOrder());
			return;
		}
		if (!hasHoverTarget())
			return;

		AnnotatedPlot plotItem = getPlotItem(e);
		SeriesStyle style;

		// The series style is passed to the menu only when its definition is editable; otherwise
		// null.
		if (selectedSeries == null) {
			style = null;
		} else {
			style = selectedSeries.getStyle();
			if (style.getDefinition().isEditable())
				style = selectedSeries.getStyle();
			else
				style = null;
		}
		MarkerContextMenu menu = new MarkerContextMenu(getChart(), this, e, plotArea, plotItem, selectedMarker, annotationSelection().getArrowEnd(), hoveredItem, style,
				selectedSeries, tooltipInfo, axisHandle().isHighlighted(), nearTarget, quoteZone, inZone, snapping);
		menu.show(e.getComponent(), e.getX(), e.getY());
	}

	/**
	 * True when any hover field is set; the axis handle counts only while at least one scale is
	 * visible.
	 */
	private boolean hasHoverTarget() {

		if (selectedMarker != null)
			return true;
		if (hoveredItem != null)
			return true;
		if (selectedSeries != null)
			return true;
		if (tooltipInfo != null)
			return true;
		if (axisHandle().isHighlighted() && getChart().getPriceScale().getVisibleScaleCount() > 0)
			return true;
		if (nearTarget)
			return true;
		if (quoteZone != null)
			return true;
		if (inZone)
			return true;
		return snapping;
	}

	/** The plot item under the pointer, or null. */
	private AnnotatedPlot getPlotItem(MouseEvent e) {

		return findAnnotationAt(e);
	}

	/**
	 * Coordinate variant of the lookup, used in selectTool to test for a price-scale item.
	 */
	private AnnotatedPlot getPlotItem(int x, int y) {

		return findAnnotationAtPoint(x, y);
	}

	private void useDefaultState() {

		setCurrentState(getDefaultMode());
	}

	private void setCurrentState(InteractionHandler state) {

		currentState = state;
	}

	/**
	 * Package-level static accessors expose the private hover fields; each setter returns the
	 * value it stores.
	 */
	static OrderNode getSelectedOrderNode(ChartMouseHandler2 handler) {

		return handler.selectedOrderNode;
	}

	static ChartOrder getSelectedOrder(ChartMouseHandler2 handler) {

		return handler.selectedOrder;
	}

	static AxisHandle getAxisHandle(ChartMouseHandler2 handler) {

		return handler.axisHandle();
	}

	static ChartMouseHandler getArrowState(ChartMouseHandler2 handler) {

		return handler.arrowState;
	}

	static TwsChartMarker getSelectedMarker(ChartMouseHandler2 handler) {

		return handler.selectedMarker;
	}

	static HoverTarget getHoverTarget(ChartMouseHandler2 handler) {

		return handler.hoverTarget;
	}

	static HighLowDataItem setHoveredItem(ChartMouseHandler2 handler, HighLowDataItem item) {

		handler.hoveredItem = item;
		return item;
	}

	static TwsChartMarker setSelectedMarker(ChartMouseHandler2 handler, TwsChartMarker marker) {

		handler.selectedMarker = marker;
		return marker;
	}

	static DataSeries setSelectedSeries(ChartMouseHandler2 handler, DataSeries series) {

		handler.selectedSeries = series;
		return series;
	}

	static ChartOrder setSelectedOrder(ChartMouseHandler2 handler, ChartOrder order) {

		handler.selectedOrder = order;
		return order;
	}

	static OrderNode setSelectedOrderNode(ChartMouseHandler2 handler, OrderNode node) {

		handler.selectedOrderNode = node;
		return node;
	}

	static ColorSetting setTooltipInfo(ChartMouseHandler2 handler, ColorSetting setting) {

		handler.tooltipInfo = setting;
		return setting;
	}

	static HoverTarget setHoverTarget(ChartMouseHandler2 handler, HoverTarget target) {

		handler.hoverTarget = target;
		return target;
	}

	static boolean setNearTarget(ChartMouseHandler2 handler, boolean near) {

		handler.nearTarget = near;
		return near;
	}

	static QuoteZone setQuoteZone(ChartMouseHandler2 handler, QuoteZone zone) {

		handler.quoteZone = zone;
		return zone;
	}

	static boolean setInZone(ChartMouseHandler2 handler, boolean zone) {

		handler.inZone = zone;
		return zone;
	}

	static boolean setSnapping(ChartMouseHandler2 handler, boolean snap) {

		handler.snapping = snap;
		return snap;
	}

	/**
	 * Lets package code show the tooltip immediately, bypassing the hover timer.
	 */
	static void showTooltip(ChartMouseHandler2 handler, MouseEvent e) {

		handler.showTooltip(e);
	}

	/**
	 * Replaces the hover timer reference; storing null makes the next scheduled hover create a new
	 * timer instead of restarting the old one.
	 */
	static DelayedRunner setHoverTimer(ChartMouseHandler2 handler, DelayedRunner runner) {

		handler.hoverTimer = runner;
		return runner;
	}

}
