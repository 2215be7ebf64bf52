/*
 * An undoable command over three lists held by the marker controller: text annotations, chart
 * annotations and axis markers. execute passes all three lists to the controller's restore-lists
 * access with a false flag. undo adds each element of every list back through addMarker.
 */
package com.ib.chart.charting.plot;

import belvalio.chart.TwsAxisMarker;
import belvalio.chart.TwsChartAnnotation;
import belvalio.chart.TwsListOfAnnotations;
import belvalio.chart.TwsListOfMarkers;
import belvalio.chart.TwsListOfTextAnnotations;
import belvalio.chart.TwsTextAnnotation;

import com.ib.chart.charting.ChartCommand;

class AnnotationsToggleCommand extends ChartCommand
{
	final TwsListOfTextAnnotations textAnnotations;
	final TwsListOfAnnotations chartAnnotations;
	final TwsListOfMarkers markers;
	final MarkerController controller;
	
	AnnotationsToggleCommand(MarkerController controller, TwsListOfTextAnnotations textAnnotations, 
			TwsListOfAnnotations chartAnnotations, TwsListOfMarkers markers)
	{
		this.controller = controller;
		this.textAnnotations = textAnnotations;
		this.chartAnnotations = chartAnnotations;
		this.markers = markers;
	}
	
	public boolean execute()
	{
		MarkerController.accessRestoreLists(controller, false, textAnnotations, chartAnnotations, markers);
		return true;
	}
	
	public boolean undo()
	{
		// Null lists are skipped, so a command may carry only some of the three kinds. Each raw
		// list is cast to Iterable of its element type before it is walked.
		if (textAnnotations != null) for (TwsTextAnnotation a : (Iterable<TwsTextAnnotation>) textAnnotations) controller.addMarker(a, false); 
			
		if (chartAnnotations != null) for (TwsChartAnnotation a : (Iterable<TwsChartAnnotation>) chartAnnotations) controller.addMarker(a, false); 

		if (markers != null) for (TwsAxisMarker m : (Iterable<TwsAxisMarker>) markers) controller.addMarker(m, false); 
			
		return true;
	}
}
