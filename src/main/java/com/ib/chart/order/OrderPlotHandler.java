/*
 * Draws orders on one chart plot and maps mouse positions back to orders and their rows. Storage,
 * selection and background work are left to the OrderChartFactory the handler was built with.
 * drawOrders registers a PlotUpdateCallback for the other orders, then paints the current order
 * itself with the factory's selected row. Axis updates go to the factory as a submitted
 * HoverHandler. Hit tests turn screen coordinates into price and time through the plot, ask the
 * factory for the order or row there, and bind the result as the factory's current order and row.
 */
package com.ib.chart.order;

import java.awt.geom.Rectangle2D;
import java.util.List;

import chart.settings.ChartColorMgr;

import org.jfree.ui.RectangleEdge;

import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.axis.PriceAxis;
import com.ib.chart.charting.plot.PlotController;

public class OrderPlotHandler extends OrderLayer {
	private final PlotController plot;
	private final OrderChartFactory controller;
	
	PlotController getPlot() {
		return plot;
	}

	OrderPlotHandler(PlotController plot, OrderChartFactory controller) {
		this.plot = plot;
		this.controller = controller;
	}
	
	public void repaintPlot()
	{
		// Once the factory is disposed, repaint requests are ignored.
		if (!controller.isDisposed()) { //drop if disposed
			plot.refreshDataAndAxes();
		}
	}
	
	public void drawOrders(final ChartColorMgr cm, final ChartPainter g)
	{	
		final OrderData current = controller.getCurrentOrder();
		
		// The callback is registered even when no order is current; only the drawing of the
		// current order below is skipped in that case.
		controller.registerCallback(new PlotUpdateCallback(this, current, cm, g));
		
		if (current == null) return; //nothing to update

		applyTo(current, cm, g, true, controller.getSelectedRow());
	}
	
	private void applyTo(final OrderData order, final ChartColorMgr cm, final ChartPainter g, boolean showUpdate, OrderRow row)
	{
		order.applyToPlot(plot, cm, g, showUpdate, row);
	}
	
	public void updateAxis(final List ticks, final PriceAxis axis, RectangleEdge edge, final ChartColorMgr cm, final ChartPainter g)
	{	
		controller.submit(new HoverHandler(this, axis, edge, cm, g, ticks));
	}
	
	public OrderData findItemAt(int x, int y, Rectangle2D area)
	{
		final double price = plot.screenToRange(y, area, plot.getPrimaryPlot());
		// The plot's primary range scale is the price tolerance the factory uses to match an order
		// near the cursor.
		final double maxDelta = plot.getPrimaryRangeScale();
		final long mouseTime = (long) plot.screenToDomain(x, area, plot.getPrimaryPlot());
		
		final OrderData node = controller.findOrderAt(price, maxDelta, mouseTime);
		
		if (node != null) { //search for row
			final OrderRow hit = node.findRow(x, y);
			controller.bindOrder(node, hit);
		}
		
		return node;
	}

	public OrderRow findNodeAt(int x, int y) {
		final OrderRow hit = controller.findRowAt(x, y);
		
		// When no row is hit, the current order is bound again with a null row instead of being
		// cleared.
		final OrderData node = (hit == null ? controller.getCurrentOrder() : hit.getOrder());
		controller.bindOrder(node, hit );

		return hit;
	}
	
	/**
	 * Static bridge that lets PlotUpdateCallback reach the private applyTo of a given handler.
	 */
	static void applyFrom(final OrderPlotHandler handler, final OrderData order, final ChartColorMgr cm, final ChartPainter g, boolean showUpdate, OrderRow row) {
		handler.applyTo(order, cm, g, showUpdate, row);
	}
}
