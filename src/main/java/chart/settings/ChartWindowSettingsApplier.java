/*
 * Lets a ChartWindow act as a ChartSettingsSink: it applies chart settings to the window in list
 * order and reports free chart slots. The window id is read once at construction.
 */
package chart.settings;

import com.ib.chart.ChartWindow;

import java.util.Iterator;
import java.util.List;

import belvalio.chart.TwsChartSettings;

class ChartWindowSettingsApplier implements ChartSettingsSink {

	private final ChartWindow window;
	private final int windowId;

	public ChartWindowSettingsApplier( ChartWindow _window) {
		window = _window;
		windowId = window.getWindowId();
	}
	
	@Override public boolean applySettings( List settings) {
		// A null or empty list applies nothing and returns false; any other list returns true.
		if (settings == null)
			return false;
		if( settings.isEmpty())
			return false;
		Iterator iter = settings.iterator();
		while (iter.hasNext()) {
			// Each element must be a TwsChartSettings. Otherwise the cast throws partway through,
			// and the earlier entries stay applied.
			TwsChartSettings config = (TwsChartSettings) iter.next();
			window.applySettings( config);
		}
		return true;
	}
	
	@Override public int getWindowId() {
		return windowId;
	}

	/** The window's free chart slots: the most a window holds less the charts it has. */
	@Override public int getCapacity() {
		return ChartWindowLauncher.MAX_PANES - window.getChartFrames().size();
	}
}
