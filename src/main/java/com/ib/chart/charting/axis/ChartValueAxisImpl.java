package com.ib.chart.charting.axis;

import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import java.text.NumberFormat;

import com.ib.chart.charting.ChartModel;

import solleza.settings.AxisSettings;

import jclient.ContractFormats;

import jmarketrules.MarketRule;

import cybezo.data.series.DataSeries;

import org.jfree.ui.RectangleEdge;

/**
 * Plain value axis that draws nothing itself and can take the contract's number format.
 */
class ChartValueAxisImpl extends ChartValueAxis {
	final AxisSettings settings;
	final ChartModel chart;
	final TargetMoveListener owner;

	/**
	 * @param index Data set index 
	 * @param label the axis label.
	 */
	ChartValueAxisImpl(TargetMoveListener owner, int index, String label, ChartModel chart, DataSeries dataSeries, AxisSettings settings, ChartModel chart2) {
		super(index, label, chart, dataSeries);
		this.owner = owner;
		this.settings = settings;
		// The chart field comes from chart2, not from the chart given to the superclass.
		this.chart = chart2;
	}

	/*
	 * @see com.ib.chart.charting.axis.ChartValueAxis#configureAxis()
	 */
	@Override
	public void configureAxis() {
		setAutoRangeIncludesZero(false);
	}

	/*
	 * @see org.jfree.chart.axis.NumberAxis#getNumberFormatOverride()
	 */
	@Override
	public NumberFormat getNumberFormatOverride() {
		// When the contract format is in use, the choice between fractional and decimal is made
		// again on every call from the price rule of the chart's current contract.
		if (settings.usesContractFormat()) {
			MarketRule rule = chart.getContract().priceFormat();
			return rule != null && rule.isFractional() ? ContractFormats.FRACTIONAL : ContractFormats.DECIMAL;
		}
		return super.getNumberFormatOverride();
	}

	/*
	 * @see com.ib.chart.charting.axis.ChartValueAxis#drawAxis()
	 */
	@Override
	public void drawAxis(Graphics2D g2, double cursorPosition, Rectangle2D plotArea, RectangleEdge edge) {
		// do nothing
	}

}
