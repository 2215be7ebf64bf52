/*
 * A show/hide legend toggle for one legend entry: its title and state come from the entry, and a
 * click asks the chart to toggle that entry's series on this plot.
 */
package com.ib.chart.charting.legend;

import com.ib.chart.charting.plot.AnnotatedPlot;

public class SeriesLegendItem extends ToggleLegendItem
{
	private final LegendEntry series;
	/**
	 * Created once per item and handed to the chart on every click, so each toggle reuses the same
	 * task built around this item.
	 */
	private final Runnable refreshTask = new LegendRefreshTask(this);

	public SeriesLegendItem(AnnotatedPlot plot, LegendEntry s, int x, int y)
	{
		super(plot, x, y);
		series = s;
	}
	
	@Override
	public void onClick()
	{
		getPlot().getChart().toggleSeries(getPlot(), series.getSeries(), refreshTask);
	}

	@Override
	protected String getTitle()
	{
		return series.getTitle();
	}
	
	@Override
	protected boolean isActive()
	{
		return series.isVisible();
	}
	
	static void refreshSeries(SeriesLegendItem item)
	{
		item.refresh();
	}

	/** The legend shows the series' new visibility: the chart lays its legend out again. */
	protected void refresh()
	{
		getPlot().getChart().updateLegend();
	}
}
