/*
 * An undoable command that moves a marker to another time index. execute sets firstIndex and undo
 * sets secondIndex, both through the controller's marker-value access.
 */
package com.ib.chart.charting.plot;

import com.ib.chart.charting.ChartCommand;

import belvalio.chart.TwsChartMarker;

/**
 * A command that adjusts index(time) for the marker.
 */
class MarkerIndexToggleCommand extends ChartCommand
{
	final TwsChartMarker marker;
	final MarkerController controller;
	final int firstIndex;
	final int secondIndex;
	
	MarkerIndexToggleCommand(MarkerController controller, TwsChartMarker marker, int firstIndex, int secondIndex)
	{
		this.controller = controller;
		this.marker = marker;
		this.firstIndex = firstIndex;
		this.secondIndex = secondIndex;
	}

	public boolean execute() 
	{
		MarkerController.accessSetMarkerValue(controller, marker, firstIndex, false);
		return true;
	}
	
	public boolean undo() 
	{
		// Undo writes the stored index as given, so secondIndex must hold the marker's index from
		// before execute.
		MarkerController.accessSetMarkerValue(controller, marker, secondIndex, false);
		return true;
	}
}
