package feature.mdbuttons;

import jfix.FeatureSettings;

/**
 * A feature that shows a button on the overline of a table; its controls read the feature's
 * settings from it.
 */
public class AbstractOverlineFeature {
	private final FeatureSettings settings;

	public AbstractOverlineFeature(FeatureSettings settings) {
		this.settings = settings;
	}

	public FeatureSettings getSettings() {
		return this.settings;
	}
}
