/*
 * An undoable command that reshapes one arrow end of a chart annotation and then refreshes the
 * chart that owns the marker controller.
 */
package com.ib.chart.charting.plot;

import belvalio.chart.ChartArrow;
import belvalio.chart.TwsChartAnnotation;
import belvalio.chart.TwsChartAnnotation.ArrowEnd;

import com.ib.chart.charting.ChartCommand;

/**
 * A command that switches arrow shape for the annotation's end
 */
class ArrowEndCommand extends ChartCommand
{
	final TwsChartAnnotation.ArrowEnd arrowEnd;
	final TwsChartAnnotation annotation;
	final ChartArrow startArrow;
	final ChartArrow p1Arrow;
	final ChartArrow p2Arrow;
	final MarkerController controller;
	
	ArrowEndCommand(MarkerController controller, TwsChartAnnotation.ArrowEnd arrowEnd, TwsChartAnnotation annotation, 
			ChartArrow startArrow, ChartArrow p1Arrow, ChartArrow p2Arrow)
	{
		this.controller = controller;
		this.arrowEnd = arrowEnd;
		this.annotation = annotation;
		this.startArrow = startArrow;
		this.p1Arrow = p1Arrow;
		this.p2Arrow = p2Arrow;
	}

	public boolean execute() 
	{
		// The chosen end applies startArrow to the annotation; the refresh that follows is what
		// redraws the new shape.
		arrowEnd.modify(annotation, startArrow);
		MarkerController.getChartFor(controller).refresh();
		
		return true;
	}
	
	public boolean undo() 
	{
      // Undo restores both ends from the arrows captured at construction, not only the end that
      // was changed. This returns the annotation to its earlier shape whichever end execute
      // touched.
      TwsChartAnnotation.ArrowEnd.P1.modify(annotation, p1Arrow);
      TwsChartAnnotation.ArrowEnd.P2.modify(annotation, p2Arrow);
      MarkerController.getChartFor(controller).refresh();

      return true;
	}
}
