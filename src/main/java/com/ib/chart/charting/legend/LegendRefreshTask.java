package com.ib.chart.charting.legend;

/** Refreshes a series' legend item once the chart has toggled the series. */
public class LegendRefreshTask implements Runnable
{
	private final SeriesLegendItem item;

	public LegendRefreshTask(SeriesLegendItem item)
	{
		this.item = item;
	}

	public void run()
	{
		SeriesLegendItem.refreshSeries(item);
	}
}
