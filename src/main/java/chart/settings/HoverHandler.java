/*
 * Pushes one fixed TwsChartSettings to each visible chart window it handles; hidden windows are
 * skipped.
 */
package chart.settings;

import com.ib.chart.ChartWindow;

import belvalio.chart.TwsChartSettings;

class HoverHandler extends WindowHandler {
	
	final TwsChartSettings settings;

	HoverHandler( TwsChartSettings settings) {
		super( null);
		this.settings = settings;
	}

	@Override
	public void handle(ChartWindow window) {
		if (window.isVisible())
			window.updateSettings( settings);
	}
}
