/*
 * Captures a paint and a stroke and, when applied, hands both to PlotController.applyPaintStroke
 * along with the controller and the plot, which decides how they are used; one action can serve
 * many plots.
 */
package com.ib.chart.charting.plot;

import java.awt.Paint;
import java.awt.Stroke;

// -------------------------------------------------------------------------------------------------
class PaintStrokeAction implements ChartAction2 {
	final Paint paint;
	final Stroke stroke;
	final PlotController owner;

	// ---------------------------------------------------------------------------------------------
	PaintStrokeAction(PlotController controller, Paint paint, Stroke stroke) {
		this.owner = controller;
		this.paint = paint;
		this.stroke = stroke;
	}

	// ---------------------------------------------------------------------------------------------
	@Override public void apply(AnnotatedPlot plot) {
		PlotController.applyPaintStroke(owner, plot, this.paint, this.stroke);
	} // apply()
} // PaintStrokeAction class
