/*
 * Feature listener that, on any feature change, asks ToolbarButton2 to refresh the button it was
 * created for.
 */
package jtoolbar;

import feature.selector.FeatureChangeEvent;
import feature.selector.FeatureListener;

/**
 * Refreshes the owner when the selection changes.
 */
class ToolbarSelectorListener implements FeatureListener {
	
	final ToolbarButton2 owner;
	
	ToolbarSelectorListener(ToolbarButton2 owner) {
		this.owner = owner;
	}

	@Override
	public void featureChanged(FeatureChangeEvent event) {
		ToolbarButton2.refresh(owner);
	}
	
}
