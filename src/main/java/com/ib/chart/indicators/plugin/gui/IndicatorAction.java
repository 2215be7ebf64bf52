/*
 * Menu action bound to one indicator descriptor: each trigger builds a fresh indicator and adds it
 * to the host chart's model.
 */
package com.ib.chart.indicators.plugin.gui;

import com.ib.chart.ChartWindowHost;

import solleza.indicator.IndicatorDescriptor;

import java.awt.event.ActionEvent;

import trader.action.ActionBase;

public class IndicatorAction extends ActionBase {

	private final IndicatorDescriptor		d;
	private ChartWindowHost 				chart;
	
	@Override
	public String getName() 		{ return d.getDisplayName(); }

	// Constructor
	public IndicatorAction(ChartWindowHost chart, IndicatorDescriptor d) {
		
		super( d.getLabel());
		
		this.chart = chart;
		
		this.d = d;
	}

	public void actionPerformed(ActionEvent event) {
		// Once clearChart has dropped the host, triggers do nothing.
		if (chart == null) return;
			
		chart.getChartPanel().getChartModel().addIndicator(d.createIndicator());
	}
	
	public void clearChart()
	{
		chart = null;
	}
}
