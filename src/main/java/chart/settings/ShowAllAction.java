package chart.settings;

import com.ib.chart.ChartWindow;

import jclient.ManagedFrame;
import trader.common.ClientCallback;

/**
 * Shows each chart window it is called with.
 */
public class ShowAllAction implements ClientCallback {
	public void call(ManagedFrame frame) {
		if (frame instanceof ChartWindow) {
			frame.setVisible(true);
		}
	}
}
