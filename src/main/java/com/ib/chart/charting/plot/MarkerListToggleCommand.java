/*
 * An undoable command over a list of axis markers. execute removes the whole list through the
 * controller, and undo adds each marker back one at a time.
 */
package com.ib.chart.charting.plot;

import com.ib.chart.charting.ChartCommand;

import belvalio.chart.TwsAxisMarker;
import belvalio.chart.TwsListOfMarkers;

/**
 * A command that operates on many markers
 */
class MarkerListToggleCommand extends ChartCommand
{
	final TwsListOfMarkers markers;
	final MarkerController controller;
	
	MarkerListToggleCommand(MarkerController controller, TwsListOfMarkers markers)
	{
		this.controller = controller;
		this.markers = markers;
	}
	
	public boolean execute() 
	{
		MarkerController.accessRemoveMarkerList(controller, false, markers);
		return true;
	}
	
	public boolean undo() 
	{
		// markers is iterated directly here, so it must be non-null.
		for (TwsAxisMarker m : (Iterable<TwsAxisMarker>) markers) controller.addMarker(m, false);
		return true;
	}
}
