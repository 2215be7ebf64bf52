package chart.settings;

import com.ib.chart.ChartWindow;

import belvalio.chart.TwsChartSettings;
import jclient.ManagedFrame;
import trader.common.ClientCallback;

/**
 * Puts the drawings of each chart window it is called with into the shared stores, before
 * those are written.
 */
public class RefreshMarkersAction implements ClientCallback {
	public void call(ManagedFrame frame) {
		if (!(frame instanceof ChartWindow)) {
			return;
		}
		TwsChartSettings settings = ((ChartWindow) frame).getChartSettings();
		if (settings != null && settings.getPrimaryGraph() != null) {
			settings.saveStoredState();
		}
	}
}
