package com.ib.chart.charting.legend;

import chart.settings.AdjustableChartColor;

import belvalio.chart.TwsGraphSettings;

import cybezo.data.series.GraphSeries;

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

	/** The title the legend shows for the series: its key, as the plot's menu names it; a series of a graph without one, its graph's description. */
	public String getTitle()
	{
		String key = String.valueOf(series.getKey());
		return key.length() == 0 && getSettings() != null ? getSettings().getDescription() : key;
	}

	/** The group the entry is listed under: the name of the series' graph, else its title. */
	public String getGroupName()
	{
		TwsGraphSettings settings = getSettings();
		return settings != null && settings.getName() != null ? settings.getName() : getTitle();
	}

	/** The settings of the series' graph, which its configure item edits; null for a series of no graph. */
	public TwsGraphSettings getSettings()
	{
		return series instanceof GraphSeries ? ((GraphSeries) series).getSettings() : null;
	}

	/** The colour the series is drawn in; null when it has none of its own. */
	public AdjustableChartColor getColor()
	{
		return series instanceof cybezo.data.series.DataSeries ? ((cybezo.data.series.DataSeries) series).getStyle().getColor() : null;
	}
}
