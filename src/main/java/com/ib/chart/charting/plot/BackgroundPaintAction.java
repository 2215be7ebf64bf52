package com.ib.chart.charting.plot;

import java.awt.Paint;

// -------------------------------------------------------------------------------------------------
class BackgroundPaintAction implements ChartAction2 {
	/**
	 * Sets the stored paint as the plot's background.
	 */
	final Paint paint;
	final PlotController owner;

	// ---------------------------------------------------------------------------------------------
	BackgroundPaintAction(PlotController paramChartPlotView, Paint paramPaint) {
		this.owner = paramChartPlotView;
		this.paint = paramPaint;
	} // BackgroundPaintAction()

	// ---------------------------------------------------------------------------------------------
	@Override public void apply(AnnotatedPlot paramAnnotatedPlot) {
		paramAnnotatedPlot.setBackgroundPaint(this.paint);
	} // apply()
} // BackgroundPaintAction class
