package com.ib.chart.charting.plot;

import com.ib.chart.charting.ChartCommand;

import belvalio.chart.TwsChartMarker;

/**
 * A command that destroys marker on apply and restores it on undo.
 */
class MarkerInverseCommand extends ChartCommand
{
	final TwsChartMarker marker;
	final MarkerController controller;
		
	MarkerInverseCommand(MarkerController controller, TwsChartMarker marker)
	{
		this.controller = controller;
		this.marker = marker;
	}
	
	public boolean execute() 
	{
		// The inverse of MarkerToggleCommand: execute removes the marker and undo adds it back.
		controller.removeMarker(marker, false);
		return true;
	}
	
	public boolean undo() 
	{
		controller.addMarker(marker, false);
		return true;
	}
}
