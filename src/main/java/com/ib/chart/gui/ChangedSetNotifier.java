/*
 * Runnable that hands a set of changed items to the chart's plot as news items, and does nothing
 * if the chart is closed.
 */
package com.ib.chart.gui;

import java.util.Set;

class ChangedSetNotifier implements Runnable
{
	final ChartPanel3 chart;
	final Set changedSet;

	ChangedSetNotifier(final ChartPanel3 chart_, final Set changedSet_) {
		chart = chart_;
		changedSet = changedSet_;
	}

	@Override
	public void run() {
		if ( ChartPanel3.isClosed(chart)) {
			// nothing to update
		}
		else {
			chart.getChartRenderer().getChartPlot().addNewsItems( changedSet);
		}
		
	}

}
