package chart.settings;

import com.ib.chart.ChartWindow;

import belvalio.chart.TwsChartSettings;
import jclient.ManagedFrame;
import trader.common.ClientCallback;

/**
 * Removes the drawings (annotations, markers, text) of each chart window it is called with.
 */
public class ClearMarkersAction implements ClientCallback {
	public void call(ManagedFrame frame) {
		if (!(frame instanceof ChartWindow)) {
			return;
		}
		TwsChartSettings settings = ((ChartWindow) frame).getChartSettings();
		if (settings != null) {
			settings.clearAnnotations();
			settings.getMarkers().clear();
			settings.clearTextAnnotations();
		}
		frame.repaint();
	}
}
