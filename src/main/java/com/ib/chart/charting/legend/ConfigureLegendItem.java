/*
 * A clickable legend icon that opens the editor matching the kind of graph its settings describe.
 * The constructor places a hit rectangle the size of the shared configure icon at the given
 * position. When clicked, the item checks the settings in a fixed order: indicator, then primary,
 * then an index comparison. Any other graph falls through to the generic graph editor, so an
 * indicator wins even when other flags are also set.
 */
package com.ib.chart.charting.legend;

import solleza.indicator.Indicator;

import java.awt.Image;
import java.awt.geom.Rectangle2D;

import ji18n.Language;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsGraphSettings;

import com.ib.chart.charting.ChartModel;

import trader.common.IconRegistry;

/**
 * Legend item which allows configuration of plot element(s) when clicked
 */
public class ConfigureLegendItem extends LegendItem2
{
	private final static Image icon = IconRegistry.CONFIGURE.getImage();
	private final ChartModel chart;
	private final TwsGraphSettings settings;
	
	public ConfigureLegendItem(ChartModel chart, TwsGraphSettings settings, String title, int x, int y)
	{
		super(icon, Language.format("Configure_sth", new String[] { title } ), new Rectangle2D.Double(x, y, getIconWidth(), getIconHeight()));
		this.chart = chart;
		this.settings = settings;
	}
	
	public static int getIconWidth()
	{
		return icon.getWidth(null);
	}

	public static int getIconHeight()
	{
		return icon.getHeight(null);
	}

	@Override
	public void onClick()
	{
		if (settings.isIndicator())
		{
			Indicator indicator = settings.getIndicator();
			GraphKey key = indicator.createKey(settings);
			
			chart.getListener().onEditIndicator(key, indicator);
		}
		else if (settings.isPrimary()) 
		{
			chart.getListener().onPrimaryChartParameters();
		}
		else if(settings.isComparison() && settings.isCompareToIndex()) 
		{
			chart.getListener().onCompareToIndex();
		}
		else
		{
			chart.getListener().onEditGraph(settings.getGraphType());
		}
	}
	
	@Override
	public boolean isChecked()
	{
		// The item counts as checked only while the chart can be edited, so a read-only chart
		// reports false.
		return !chart.isReadOnly();
	}	
}
