package chart.settings;

import com.ib.chart.ChartWindow;

import belvalio.chart.TwsChartSettings;
import jclient.ManagedFrame;
import trader.common.ClientCallback;

/**
 * Adds the chart as a subchart of the first chart window called with that has room for one.
 */
public class AddChartAction implements ClientCallback {
	private final TwsChartSettings settings;
	private boolean added;

	public AddChartAction(TwsChartSettings settings) {
		this.settings = settings;
	}

	public void call(ManagedFrame frame) {
		if (added || !(frame instanceof ChartWindow)) {
			return;
		}
		ChartWindow window = (ChartWindow) frame;
		if (!window.isShuttingDown() && window.canAddSubchart()) {
			window.applySettings(settings);
			added = true;
		}
	}
}
