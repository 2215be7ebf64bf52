package com.ib.chart.charting.plot;

import java.awt.Paint;
import java.awt.Stroke;

// -------------------------------------------------------------------------------------------------
class PaintStrokeAction implements ChartAction2 {
	/**
	 * Holds one paint and stroke pair. apply() passes them to the owning controller, which applies
	 * them to a given plot.
	 */
	final Paint paint;
	final Stroke stroke;
	final PlotController owner;

	// ---------------------------------------------------------------------------------------------
	PaintStrokeAction(PlotController paramChartPlotView, Paint paramPaint, Stroke paramStroke) {
		this.owner = paramChartPlotView;
		this.paint = paramPaint;
		this.stroke = paramStroke;
	}

	// ---------------------------------------------------------------------------------------------
	@Override public void apply(AnnotatedPlot paramAnnotatedPlot) {
		PlotController.applyPaintStroke(owner, paramAnnotatedPlot, this.paint, this.stroke);
	} // apply()
} // PaintStrokeAction class
