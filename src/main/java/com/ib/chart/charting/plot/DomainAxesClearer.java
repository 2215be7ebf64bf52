/*
 * Removes the domain axes from each plot it is applied to, except plots that report they keep
 * their domain axes.
 */
package com.ib.chart.charting.plot;

class DomainAxesClearer implements ChartAction2
{
		final HMDSCombinedPlot actions;

		DomainAxesClearer(HMDSCombinedPlot actions)
		{
			this.actions = actions;
		}
		
		@Override
		public void apply(AnnotatedPlot plot)
		{
			if (plot.keepsDomainAxes()) return;
			plot.clearDomainAxes();
		}
	}
