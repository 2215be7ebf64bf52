package com.ib.chart.charting.legend;

import solleza.data.DataSeries;

/** One series in a plot's legend, and whether the series is shown. */
public class LegendEntry
{
	private final DataSeries series;
	private final boolean visible;

	public LegendEntry(DataSeries series, boolean visible)
	{
		this.series = series;
		this.visible = visible;
	}

	public DataSeries getSeries()
	{
		return series;
	}

	public boolean isVisible()
	{
		return visible;
	}

	/** The title the legend shows for the series: its key, as the plot's menu names it. */
	public String getTitle()
	{
		return String.valueOf(series.getKey());
	}
}
