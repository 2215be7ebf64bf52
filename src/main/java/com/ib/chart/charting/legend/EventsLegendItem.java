/*
 * A show/hide legend toggle for chart events: its state is read from the chart's events
 * visibility, and a click flips that visibility through the chart.
 */
package com.ib.chart.charting.legend;

import com.ib.chart.charting.plot.AnnotatedPlot;

import trader.common.tag.TagConstants;

class EventsLegendItem extends ToggleLegendItem
{
	final LegendDrawer drawer;

	EventsLegendItem(LegendDrawer drawer, AnnotatedPlot plot, int x, int y)
	{
		super(plot, x, y);
		this.drawer = drawer;
	}
	
	protected boolean isActive()
	{
		return getPlot().getChart().isEventsVisible();
	}
	
	@Override
	protected String getTitle()
	{
		return TagConstants.EV.getDisplayName();
	}

	@Override
	public void onClick()
	{
		getPlot().getChart().toggleEvents();
	}
}
