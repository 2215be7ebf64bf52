package com.ib.chart.charting.plot;

import com.ib.chart.charting.ChartCommand;

import belvalio.chart.TwsChartMarker;

/**
 * A command that creates new marker on apply and removes it on undo 
 */
class MarkerToggleCommand extends ChartCommand
{
	final TwsChartMarker marker;
	final MarkerController controller;
	
	MarkerToggleCommand(MarkerController controller, TwsChartMarker marker)
	{
		this.controller = controller;
		this.marker = marker;
	}
	
	public boolean execute() 
	{
		// The false flag is passed on every apply and undo in these commands; its meaning lies in
		// MarkerController.
		controller.addMarker(marker, false);
		return true;
	}
	
	public boolean undo() 
	{
		// Undo reverses execute exactly: the marker added there is removed here.
		controller.removeMarker(marker, false);
		return true;
	}
}
