package chart.settings;

import java.util.Set;

import com.ib.chart.ChartWindow;

import jclient.ManagedFrame;

/**
 * Adds each chart window it is called with to the set (ChartWindowLauncher.getWindows).
 */
public class WindowCollector extends WindowAction {
	private final Set windows;

	public WindowCollector(Set windows) {
		this.windows = windows;
	}

	public void call(ManagedFrame frame) {
		if (frame instanceof ChartWindow) {
			windows.add(frame);
		}
	}
}
