/*
 * Holds a paint together with its controller and, when applied to a plot, sets that plot's
 * background paint to it; the same action can be applied to several plots in turn.
 */
package com.ib.chart.charting.plot;

import java.awt.Paint;

// -------------------------------------------------------------------------------------------------
class BackgroundPaintAction implements ChartAction2 {
	final Paint paint;
	final PlotController owner;

	// ---------------------------------------------------------------------------------------------
	BackgroundPaintAction(PlotController controller, Paint paint) {
		this.owner = controller;
		this.paint = paint;
	} // BackgroundPaintAction()

	// ---------------------------------------------------------------------------------------------
	@Override public void apply(AnnotatedPlot plot) {
		plot.setBackgroundPaint(this.paint);
	} // apply()
} // BackgroundPaintAction class
