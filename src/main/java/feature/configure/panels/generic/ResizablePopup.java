package feature.configure.panels.generic;

import feature.selector.FeatureChangeEvent;
import feature.selector.FeatureListener;

/**
 * Told of feature changes; the configuration tree is reloaded a moment later, so a burst of
 * changes reloads it once.
 */
public class ResizablePopup implements FeatureListener {
	private final ConfigurationPanel panel;

	public ResizablePopup(ConfigurationPanel panel) {
		this.panel = panel;
	}

	public void featureChanged(FeatureChangeEvent event) {
		panel.scheduleUpdate();
	}
}
