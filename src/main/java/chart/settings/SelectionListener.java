/*
 * Every feature change event re-runs SettingsPanel.updateState on the owner panel, whatever
 * changed.
 */
package chart.settings;

import feature.selector.FeatureChangeEvent;
import feature.selector.FeatureListener;

class SelectionListener implements FeatureListener {
	
	final SettingsPanel owner;

	SelectionListener( SettingsPanel owner) {
		this.owner = owner;
	}

	@Override
	public void featureChanged(FeatureChangeEvent event) {
		SettingsPanel.updateState( owner);
	}
}
