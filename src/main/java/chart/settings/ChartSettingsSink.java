package chart.settings;

import java.util.List;

/**
 * Receives a list of settings for one window, identified by getWindowId.
 */
public interface ChartSettingsSink {

	int getWindowId();

	boolean applySettings( List settings);

	/** How many charts one applySettings call may be given. */
	int getCapacity();
}
