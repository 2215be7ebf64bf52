/*
 * Any change reported by a watched Observable marks the given ChartWindowConfig as modified,
 * whatever argument came with it.
 */
package chart.settings;

import java.util.Observable;
import java.util.Observer;

class ChartConfigObserver implements Observer {
	
	final ChartWindowConfig config;

	ChartConfigObserver( ChartWindowConfig _config) {
		config = _config;
	}

	@Override
	public void update(Observable observed, Object arg) {
		ChartWindowConfig.setModified( config, true);
	}
}
