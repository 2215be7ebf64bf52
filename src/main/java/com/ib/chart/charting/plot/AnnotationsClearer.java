package com.ib.chart.charting.plot;

/**
 * Used for clearing annotations for multiple plots 
 */
class AnnotationsClearer implements ChartAction2
{
		/**
		 * Kept but not used by apply.
		 */
		final HMDSCombinedPlot actions;

		AnnotationsClearer(HMDSCombinedPlot actions)
		{
			this.actions = actions;
		}
		
		@Override
		public void apply(AnnotatedPlot target)
		{
			target.clearAnnotations();
		}
	}
