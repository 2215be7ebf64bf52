/*
 * Sends a plot change event to a plot's listeners, and ignores a null plot.
 */
package com.ib.chart.charting.plot;

import org.jfree.chart.event.PlotChangeEvent;

class PlotChangeNotifier implements ChartAction2
{
	@Override
	public void apply(AnnotatedPlot plot)
	{
		if (plot == null) return;
		plot.notifyListeners(new PlotChangeEvent(plot));
	}
}
