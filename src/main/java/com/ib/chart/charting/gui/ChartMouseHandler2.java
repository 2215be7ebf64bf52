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

	private static final int hitTolerance = 2;

	private final ChartMouseHandler defaultState;
	private final ChartMouseHandler arrowState;
	private final BaseChartTool actionDispatcher;
	private final ActiveTool markerHandler;
	private OrderPopupMenu contextMenu;

	private InteractionHandler currentState;
	private HighLowDataItem hoveredItem;
	private TwsChartMarker selectedMarker;

	private DataSeries selectedSeries;

	private ChartOrder selectedOrder;
	private OrderNode selectedOrderNode;
	private ColorSetting tooltipInfo;
	private boolean dirty;
	private HoverTarget hoverTarget;
	private boolean nearTarget;
	private QuoteZone quoteZone;
	private boolean inZone;
	private boolean snapping;

	private Point pressPoint;
	private DelayedRunner hoverTimer;
	private final ChartInteraction defaultMode;
	/** Closed while a tool drags an order; the hover state then stays on that order. */
	private boolean gateOpen = true;

	private AnnotationSelection annotationSelection() {

		return getPlot().getAnnotationSelection();
	}

	private AxisHandle axisHandle() {

		return getChart().getPriceScale().getAxisHandle();
	}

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
	public void mousePressed(MouseEvent mouseevent, Rectangle2D plotarea) {

		// The press location is copied because release compares against it to tell a click from a
		// drag.
		pressPoint = mouseevent.getPoint().getLocation();
		// The popup trigger can arrive on press or release depending on the platform, so both
		// handlers check it.
		if (SwingUtilities.isRightMouseButton(mouseevent)) {
			if (!mouseevent.isPopupTrigger()) {
				return;
			}
			showContextMenu(mouseevent, plotarea);
			return;
		}
		OrderNode node = this.getActiveOrderNode();
		// While an unconfirmed order node is active, a left press only cancels it and does not
		// reach the current tool.
		if (node != null && !node.isConfirmed()) {
			node.cancel();
			return;
		}
		// A tool is chosen only from the default mode; while another tool is active, presses keep
		// going to it.
		if (!hasActiveTool()) {
			selectTool(mouseevent, plotarea, getPlotItem(mouseevent));
		}
		currentState.mousePressed(mouseevent, plotarea);
	}

	@Override
	public void mouseDragged(MouseEvent mouseevent, Rectangle2D plotarea) {

		currentState.mouseDragged(mouseevent, plotarea);
	}

	@Override
	public void mouseReleased(MouseEvent mouseevent, Rectangle2D plotarea) {

		boolean flag1 = SwingUtilities.isRightMouseButton(mouseevent);
		// Left-button releases finish the tool's gesture and then toggle the tooltip when the
		// pointer has not moved.
		if (!flag1) {
			currentState.mouseReleased(mouseevent, plotarea);
			toggleTooltip(mouseevent);
			return;
		}
		if (!mouseevent.isPopupTrigger()) {
			return;
		}
		showContextMenu(mouseevent, plotarea);
	}

	@Override
	public void mouseMoved(MouseEvent mouseevent, Rectangle2D plotarea) {

		if (gateOpen)
			updateHoverState(mouseevent, plotarea, getPlotItem(mouseevent));
		currentState.mouseMoved(mouseevent, plotarea);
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
	 * Reports true when the last hover pass saw a change, or when the current state asks for a
	 * repaint.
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
	public void mouseClicked(MouseEvent mouseevent, Rectangle2D plotarea) {

		currentState.mouseClicked(mouseevent, plotarea);
	}

	@Override
	public boolean updateHover(MouseEvent mouseevent, Rectangle2D plotarea) {

		if (plotarea != null) {
			updateHoverState(mouseevent, plotarea, getPlotItem(mouseevent));
			boolean flag = hasHoverTarget();
			return flag || selectedOrder != null;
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

	public void resetState() {

		useDefaultState();
	}

	public void setOpen(boolean open) {

		gateOpen = open;
	}

	private boolean hasTooltipContent() {

		if (hoveredItem != null)
			return true;
		return selectedSeries != null;
	}

	private static boolean tooltipsEnabled() {

		return AppContext.instance().getUserSettings().isChartTooltipsEnabled();
	}

	private void showTooltip(MouseEvent mouseevent) {

		int tooltipDelay;

		if (!tooltipsEnabled())
			return;
		if (!hasTooltipContent())
			return;
		getChart().getView().getCanvas().requestFocus();
		getChart().setTooltipActive(true);
		tooltipDelay = ToolTipManager.sharedInstance().getInitialDelay();
		// The shared delay is set to zero so the tooltip appears at once; the delay saved above is
		// handed to the queued task.
		ToolTipManager.sharedInstance().setInitialDelay(0);
		if (!SystemInfo.INSTANCE.isTooltipRestricted()) {
			getChart().refreshTooltip();
			ToolTipManager.sharedInstance().mouseEntered(mouseevent);
		}
		// restores the original tooltip delay afterwards
		SwingUtilities.invokeLater(new ToolTipDelayTask(this, mouseevent, tooltipDelay));
	}

	private void hideTooltip(MouseEvent mouseevent) {
		boolean hasTooltip;

		hasTooltip = getChart().isTooltipActive();

		if (!hasTooltip)
			return;
		if (tooltipsEnabled()) {
			getChart().setTooltipActive(false);
			ToolTipManager.sharedInstance().mouseExited(mouseevent);
		}
	}

	/**
	 * True only when both axes moved less than hitTolerance pixels since the press, so a shift of
	 * 1 pixel still counts but 2 does not.
	 */
	private boolean isNearPressPoint(MouseEvent mouseevent) {

		if (pressPoint != null) {
			if (mouseevent == null)
				return false;
			if (Math.abs(mouseevent.getX() - pressPoint.getX()) >= hitTolerance)
				return false;
			if (Math.abs(mouseevent.getY() - pressPoint.getY()) < hitTolerance)
				return true;
		}
		return false;
	}

	private void toggleTooltip(MouseEvent mouseevent) {

		if (tooltipsEnabled()) {
			// A release over a hover target leaves the tooltip alone.
			if (hoverTarget != null)
				return;
			if (!isNearPressPoint(mouseevent))
				return;
			if (!getChart().isTooltipActive()) {
				showTooltip(mouseevent);
				return;
			}
			hideTooltip(mouseevent);
		}
	}

	public void startDefaultTool(MouseEvent mouseevent, Rectangle2D plotarea) {

		markerHandler.pressWithTool(defaultState, mouseevent, plotarea);
		setCurrentState(markerHandler);
	}

	public void editMarker(MouseEvent mouseevent, Rectangle2D plotarea, TwsChartMarker twschartmarker) {

		MarkerInteraction interactivetool = new MarkerInteraction(getChart(), getPlot(), twschartmarker, true);
		markerHandler.pressWithTool(interactivetool, mouseevent, plotarea);
		setCurrentState(markerHandler);
	}

	/**
	 * Picks the tool for a press in priority order: scale order on the price scale, annotation
	 * drag point, arrow end, highlighted axis handle, marker, then the default. The first match
	 * wins.
	 */
	private void selectTool(MouseEvent mouseevent, Rectangle2D plotarea, AnnotatedPlot xyplotitem) {

		// Frozen plot items accept no new tool, so the press goes to whatever state is current.
		if (xyplotitem != null && xyplotitem.isFrozen())
			return;
		int x = mouseevent.getX();
		int y = mouseevent.getY();
		// Hover state is refreshed first because the checks below read selections and highlights
		// that it sets.
		updateHoverState(mouseevent, plotarea, xyplotitem);
		if (getChart().getPriceScale().isScaleItem(getPlotItem(x, y))) {
			if (isScaleOrderAt(x, y, plotarea)) {
				actionDispatcher.setTool(new ScaleOrderTool(getPlot(), getActiveOrder(), this));
				setCurrentState(actionDispatcher);
				return;
			}
		}
		if (annotationSelection().getDragPoint() != null) {
			actionDispatcher.setTool(new AnnotationDragTool(getPlot(), (TwsChartAnnotation) selectedMarker, annotationSelection().getDragPoint(), x, y, xyplotitem, plotarea));
			setCurrentState(actionDispatcher);
			return;
		}
		if (annotationSelection().getAnnotation() != null) {
			if (annotationSelection().getArrowPoint() != null) {
				// An arrow end is draggable only when the annotation actually has an arrow there.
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

		// Any state other than the default mode counts as an active tool, including the dispatcher
		// that selectTool installs.
		return currentState != getDefaultMode();
	}

	private void updateHoverState(MouseEvent mouseevent, Rectangle2D rectangle2d, AnnotatedPlot xyplotitem) {

		int x = mouseevent.getX();
		int y = mouseevent.getY();
		// The previous selections are captured first so that a change in anything under the
		// pointer can mark the chart dirty below.
		OrderNode node1 = selectedOrderNode;
		ChartOrder order2 = selectedOrder;

		// All per-move flags start false, so each move recomputes them from scratch and the
		// order-only flags stay false when the item has no order support.
		dirty = false;
		nearTarget = false;
		inZone = false;
		snapping = false;
		if (xyplotitem != null && xyplotitem.supportsOrders()) {
			selectedOrderNode = getOrderLayer().getOrderNodeAt(x, y);
			if (selectedOrderNode != null) {
				// A confirmed node takes the order found at the point, while an unconfirmed node
				// keeps its own order.
				if (selectedOrderNode.isConfirmed())
					selectedOrder = getOrderLayer().getOrderAt(x, y, rectangle2d);
				else
					selectedOrder = selectedOrderNode.getOrder();
			} else {
				selectedOrder = getOrderLayer().getOrderAt(x, y, rectangle2d);
			}
			if (getChart().isLastPriceShown()) {
				double d1 = getChart().getPriceScale().toPrice(y, rectangle2d, xyplotitem);
				double d2 = getChart().getContract().getMarketData().getLastPrice();
				double d3 = getChart().getPriceScale().getPriceTolerance();

				// The pointer counts as near the last price when its price lies within the scale
				// tolerance; for example, a tolerance of 0.05 with a last price of 100.00 matches
				// pointer prices above 99.95 and below 100.05.
				nearTarget = Math.abs(d2 - d1) < d3;
			}
			inZone = xyplotitem.isOverPriceLabel(mouseevent);
			snapping = getChart().getSettings().getTradingSettings().isPriceSnapEnabled() && xyplotitem.isSnapPoint(x, y);
		} else {
			selectedOrderNode = null;
			selectedOrder = null;
		}
		if (xyplotitem != null && xyplotitem.hasQuoteZones())
			quoteZone = xyplotitem.getQuoteZone(x, y);
		else
			quoteZone = null;

		// These snapshots must be taken before the lookups below overwrite the fields; otherwise
		// the change checks always compare equal.
		TwsChartMarker twschartmarker = selectedMarker;
		HighLowDataItem hldataitem = hoveredItem;
		TwsChartAnnotation.ArrowEnd arrowend = getPlot().getAnnotationSelection().getArrowEnd();
		Point2D point2d = getPlot().getAnnotationSelection().getDragPoint();
		DataSeries s1 = selectedSeries;
		boolean wasHighlighted = axisHandle().isHighlighted();

		selectedMarker = getPlot().selectMarkerAt(x, y, rectangle2d, xyplotitem);
		hoveredItem = getChart().getHighLowItemAt(x, y, rectangle2d, xyplotitem);
		getPlot().getTransform().update(x, y, rectangle2d);
		DataSeries a1 = getChart().getSeriesAt(x, y, rectangle2d, xyplotitem);

		selectedSeries = a1 != null ? a1.getBaseSeries() : null;
		hoverTarget = xyplotitem != null ? xyplotitem.getHoverTarget(x, y) : null;
		updateColorSetting(x, y);
		updateAxisHandle(x, y, xyplotitem);

		if (!StringUtils.areEqual(s1, selectedSeries)) {
			getChart().refreshTooltip();
		} else if (!getChart().isTooltipStale()) {
			// Repaint is only flagged when the series is unchanged and the tooltip is not stale; a
			// series change refreshes the tooltip instead, which leaves dirty false.
			if (node1 != selectedOrderNode || order2 != selectedOrder || twschartmarker != selectedMarker || hoveredItem != hldataitem
					|| !StringUtils.areEqual(getPlot().getAnnotationSelection().getDragPoint(), point2d)
					|| getPlot().getAnnotationSelection().getArrowEnd() != arrowend
					|| wasHighlighted != axisHandle().isHighlighted())
				dirty = true;
		}
		if (!tooltipsEnabled())
			return;

		ChartCanvas ve1 = getChart().getView().getCanvas();
		// When the canvas claims the point, hover tooltip handling is skipped entirely, including
		// the hide path.
		if (ve1 != null && ve1.hitsEntity(x, y))
			return;
		boolean seriesChanged = seriesStateChanged(s1, selectedSeries);
		// Nothing relevant changed under the pointer, so the current timer and tooltip are left as
		// they are.
		if (!seriesChanged && hoveredItem == hldataitem)
			return;
		boolean flag;
		// A newly entered series that is not highlighted, or a different non-null high/low item,
		// schedules a tooltip; any other change cancels the timer and hides it.
		if (seriesChanged && selectedSeries != null && !selectedSeries.isHighlighted())
			flag = true;
		else
			flag = hoveredItem != hldataitem && hoveredItem != null;
		if (flag) {
			if (getChart().isTooltipActive())
				return;
			// The first qualifying move starts the timer; later ones restart it, so the delay
			// counts from the last movement.
			if (hoverTimer == null) {
				// the tooltip appears once the pointer has rested for a moment
				hoverTimer = DelayedRunner.schedule(500, new ContentRefreshTask(this, mouseevent));
				return;
			}
			hoverTimer.restart();
			return;
		}
		if (hoverTimer != null) {
			hoverTimer.cancel();
			hoverTimer = null;
		}
		hideTooltip(mouseevent);
	}

	private boolean seriesStateChanged(DataSeries a1, DataSeries a2) {

		if (!StringUtils.areEqual(a1, a2))
			return true;
		if (a1 == null)
			return false;
		return a1.isHighlighted() != a2.isHighlighted();
	}

	private void updateAxisHandle(int i, int j, AnnotatedPlot xyplotitem) {

		AxisHandle arrowstyle = axisHandle();

		// A locked handle keeps its highlight as it is.
		if (arrowstyle.isLocked())
			return;
		arrowstyle = axisHandle();
		if (arrowstyle.getBounds() != null) {

			// The handle bounds are widened by 5 pixels on each side horizontally and 1 pixel
			// vertically, so a 10x4 handle hits within a 20x6 area.
			double d1 = 5D;
			double d2 = 1.0D;
			Rectangle2D rectangle2d = new Rectangle2D.Double(axisHandle().getBounds().getMinX() - d1, axisHandle().getBounds().getMinY() - d2, axisHandle().getBounds().getWidth() + 2D * d1, axisHandle().getBounds().getHeight() + 2D * d2);
			arrowstyle = axisHandle();
			boolean flag = getChart().getPriceScale().isScaleItem(xyplotitem);

			// Highlight requires the pointer to be over the price scale item as well as inside the
			// widened bounds.
			if (flag)
				flag = rectangle2d.contains(i, j);
			arrowstyle.setHighlighted(flag);
		}
	}

	/**
	 * Derives the hover color and label, with an order first, then an alert line, then a series.
	 * The setting stays null unless both a color and a name are found.
	 */
	private void updateColorSetting(int i, int j) {

		AdjustableChartColor adjustablechartcolor;
		String s1;
		ChartColorMgr chartcolors = getChart().getColorManager();
		if (selectedOrder != null) {

			FixOrder.ScalePriceType scalePrice = selectedOrder.getScalePriceTypeAt(i, j);
			// Outside any scale price point the order's own color and action name are used.
			if (scalePrice == null) {
				adjustablechartcolor = selectedOrder.getColor(chartcolors);
				s1 = chartcolors.getOrderColor(selectedOrder.getAction(), selectedOrder.getOrderData().isTransmitted()).getName();
			} else {
				switch (MenuItemAction.scalePriceTypeIndex[scalePrice.ordinal()]) {
					case 1:
						adjustablechartcolor = chartcolors.getScaleBottomColor();
						s1 = Language.getString("Scale_bottom_price");
						break;

					case 2:
						adjustablechartcolor = chartcolors.getScaleTopColor();
						s1 = Language.getString("Scale_top_price");
						break;

					case 3:
						adjustablechartcolor = chartcolors.getScaleStartColor();
						s1 = Language.getString("Scale_start_price");
						break;

					default:
						adjustablechartcolor = null;
						s1 = null;
						break;
				}
			}
		} else if (selectedMarker instanceof TwsAxisMarker && ((TwsAxisMarker) selectedMarker).isAlert()) {
			adjustablechartcolor = chartcolors.getAlertLineColor();
			s1 = Language.getString("Alert_line");
		} else if (selectedSeries != null) {
			adjustablechartcolor = selectedSeries.getStyle().getColor();
			s1 = ConstantChartColor.getName(adjustablechartcolor);
		} else {
			adjustablechartcolor = null;
			s1 = null;
		}
		tooltipInfo = adjustablechartcolor != null && s1 != null ? new HoverColorSetting(this, adjustablechartcolor, s1) : null;
	}

	private boolean isScaleOrderAt(int i, int j, Rectangle2D rectangle2d) {

		ChartOrder order1 = getOrderLayer().getOrderAt(i, j, rectangle2d);
		if (order1 == null) {
			return false;
		}
		return order1.isScaleOrder();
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

	private void showContextMenu(MouseEvent mouseevent, Rectangle2D rectangle2d) {

		ChartOrder order1 = getOrderLayer().getOrderAt(mouseevent.getX(), mouseevent.getY(), rectangle2d);

		// Editable orders get the order menu; read-only ones fall through to the marker menu.
		if (order1 != null && !order1.isReadOnly()) {
			if (contextMenu == null) {
				contextMenu = new OrderPopupMenu(this, getChart().getOwner());
				contextMenu.registerHotkeys();
			}
			contextMenu.showForOrder(mouseevent, getActiveOrder());
			return;
		}
		// Without anything under the pointer no menu is shown.
		if (!hasHoverTarget())
			return;

		AnnotatedPlot xyplotitem = getPlotItem(mouseevent);
		SeriesStyle r1;

		if (selectedSeries == null) {
			r1 = null;
		} else {
			r1 = selectedSeries.getStyle();
			// The style is passed only when its definition is editable, so the menu can offer
			// style edits just for those series.
			if (r1.getDefinition().isEditable())
				r1 = selectedSeries.getStyle();
			else
				r1 = null;
		}
		MarkerContextMenu markercontextmenu = new MarkerContextMenu(getChart(), this, mouseevent, rectangle2d, xyplotitem, selectedMarker, annotationSelection().getArrowEnd(), hoveredItem, r1,
				selectedSeries, tooltipInfo, axisHandle().isHighlighted(), nearTarget, quoteZone, inZone, snapping);
		markercontextmenu.show(mouseevent.getComponent(), mouseevent.getX(), mouseevent.getY());
	}

	/**
	 * True when any hover field set by the last hover pass is present; the axis handle counts only
	 * while some scale is visible.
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
	private AnnotatedPlot getPlotItem(MouseEvent mouseevent) {

		return findAnnotationAt(mouseevent);
	}

	private AnnotatedPlot getPlotItem(int x, int y) {

		return findAnnotationAtPoint(x, y);
	}

	private void useDefaultState() {

		setCurrentState(getDefaultMode());
	}

	private void setCurrentState(InteractionHandler interactionhandler) {

		currentState = interactionhandler;
	}

	/**
	 * These static accessors expose private state to the helper classes created with this handler.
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

	static void showTooltip(ChartMouseHandler2 handler, MouseEvent mouseevent) {

		handler.showTooltip(mouseevent);
	}

	static DelayedRunner setHoverTimer(ChartMouseHandler2 handler, DelayedRunner runner) {

		handler.hoverTimer = runner;
		return runner;
	}

}
