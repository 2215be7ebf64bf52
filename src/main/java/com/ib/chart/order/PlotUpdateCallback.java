package com.ib.chart.order;

import chart.settings.ChartColorMgr;

import com.ib.chart.charting.ChartPainter;

/**
 * Visits every order and applies colors to all but the current one, which drawOrders handles
 * itself.
 */
class PlotUpdateCallback implements MenuContext
{
	final OrderData current;
	final ChartColorMgr colorMgr;
	final ChartPainter graphics;
	final OrderPlotHandler owner;

	PlotUpdateCallback(final OrderPlotHandler owner, final OrderData current, final ChartColorMgr cm, final ChartPainter g)
	{
		this.owner = owner;
		this.current = current;
		this.colorMgr = cm;		
		this.graphics = g;
	}
	
	public void visit(final OrderData order)
	{
		// The comparison is by identity, so an equal but distinct copy of the current order is
		// still applied.
		if (order != current) //orders other than the current one are applied without update
		{
			OrderPlotHandler.applyFrom(owner, order, colorMgr, graphics, false, null);
		}
	}
}
