/*
 * Configuration page for the integrated ticket chart: it wraps a ChartWindowConfig in a
 * ChartConfigPanel and hands loading and saving to that panel.
 */
package com.ib.chart.integratedticket;

import javax.swing.JComponent;

import chart.settings.ChartWindowConfig;

import belvalio.IContentProvider;
import trader.action.ActionException;
import trader.common.tag.TagConstants;
import trader.configuration.data.ConfigurationPage;

public class IntegratedTicketConfigurable extends ConfigurationPage
{
	private ChartWindowConfig chartConfig;

	public IntegratedTicketConfigurable(ChartWindowConfig config)
	{
		super( TagConstants.INTEGRATED_TICKET_CHART);
		
		// The constructor also turns the given config's enabled flag off.
		this.chartConfig = config;
		// disable
		chartConfig.setEnabled(false);
	}

	@Override
	public JComponent createComponent(IContentProvider contentProvider) { return new ChartConfigPanel( chartConfig); 	}

	/**
	 * The casts here assume the component came from createComponent.
	 */
	@Override
	public void loadComponent(JComponent p) { ((ChartConfigPanel)p).loadConfig(); }

	@Override
	public void saveComponent(JComponent p) throws ActionException {	((ChartConfigPanel)p).saveConfig(); }

	@Override
	public void releaseComponent(JComponent p) {}
}
