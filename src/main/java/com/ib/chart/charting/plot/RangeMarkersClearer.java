/*
 * Clears the range markers of each plot it is applied to, and touches nothing else on the plot.
 */
package com.ib.chart.charting.plot;

class RangeMarkersClearer implements ChartAction2
{
		final HMDSCombinedPlot actions;

		RangeMarkersClearer(HMDSCombinedPlot actions)
		{
			this.actions = actions;
		}
		
		@Override
		public void apply(AnnotatedPlot plot)
		{
			plot.clearRangeMarkers();
		}
	}
