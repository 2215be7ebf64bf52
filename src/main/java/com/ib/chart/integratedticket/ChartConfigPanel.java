package com.ib.chart.integratedticket;

import chart.settings.ChartWindowConfig;

import trader.action.ActionException;
import trader.configuration.data.ConfigPanel;

/**
 * The ticket chart's configuration panel, a ConfigPanel on the ticket's chart config as the time
 * and sales panel is. No file shows a field of its own, so it loads and saves what its base does.
 */
public class ChartConfigPanel extends ConfigPanel
{
	public ChartConfigPanel(ChartWindowConfig config)
	{
		super( config, false);
	}

	public void loadConfig() { load( null); }

	public void saveConfig() throws ActionException { save( null); }
}
