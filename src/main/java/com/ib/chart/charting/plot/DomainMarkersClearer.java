/*
 * Clears the domain markers of whichever plot it is applied to, one plot per call.
 */
package com.ib.chart.charting.plot;

class DomainMarkersClearer implements ChartAction2
{
	final HMDSCombinedPlot actions;

	DomainMarkersClearer(HMDSCombinedPlot actions)
	{
		this.actions = actions;
	}
	
	@Override
	public void apply(AnnotatedPlot plot)
	{
		plot.clearDomainMarkers();
	}
}
