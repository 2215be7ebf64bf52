/*
 * Builds a price chart from the given models, axes, factories, config and painter, and differs
 * from PriceChart only in forcing High/Low lines on.
 */
package com.ib.chart.gui;

import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.PriceChart;
import com.ib.chart.charting.axis.DomainAxis;
import com.ib.chart.charting.axis.RangeAxis;
import com.ib.chart.charting.rendering.RenderingOptions;
import com.ib.chart.data.ZoomableChartModel;
import com.ib.chart.execution.ExecutionChartFactory;
import com.ib.chart.order.OrderChartFactory;

import chart.settings.ChartWindowConfig;

/**
 * A special {@link PriceChart} that overrides the
 * {@link PriceChart#getShowHiLow()} method so that High/Low lines are
 * displayed regardless of the current settings.
 */
class LockedChartPanel extends PriceChart {

	final ChartPanel3 panel;
	
	LockedChartPanel( ChartPanel3 owner, ChartModel model, ZoomableChartModel zoomableModel,
			DomainAxis domainAxis, RangeAxis rangeAxis, OrderChartFactory orderFactory, ExecutionChartFactory executionFactory,
			ChartWindowConfig cfg, RenderingOptions  renderingOptions,
			boolean historical, ChartPainter painter, boolean isLocked) {
		
		// Every argument except the owner goes to PriceChart unchanged and in the same order, and
		// the owner is stored afterwards.
		super( model, zoomableModel, domainAxis, rangeAxis, orderFactory, executionFactory, cfg, 
				renderingOptions, historical, painter, isLocked);
		panel = owner;
	}
	
	/* (non-Javadoc)
	 * @see com.ib.chart.charting.PriceChart#getShowHiLow()
	 */
	@Override
	public boolean getShowHiLow() {
		// Returned without consulting the config or rendering options, so changing this flag in
		// the settings has no effect on this chart.
		return true;
	}
}
