/*
 * Dialog callback that, on OK, activates the chosen feature inside a feature-manager update and
 * then either reruns the row panel's activation for its selected item or fires the row's action
 * with an "apply" command. Cancel does nothing.
 */
package feature.company.fundamentals.ui;

import feature.selector.Feature;
import feature.selector.menu.DialogListener;

import java.awt.event.ActionEvent;

class ApplyMenuListener implements DialogListener {
	final Feature selectedFeature;
	final FeatureRowPanel menu;

	ApplyMenuListener(final FeatureRowPanel rowPanel, final Feature feature) {
		this.menu = rowPanel;
		this.selectedFeature = feature;
	}

	@Override
	public void onOK() {
		final boolean bypass = FundamentalsSectionPanel.bypass;
		// The activation sits between beginUpdate and endUpdate on the feature manager of the row
		// panel's session.
		FeatureRowPanel.getSessionOf(this.menu).getFeatureManager().beginUpdate();
		this.selectedFeature.setActive(true, true);
		FeatureRowPanel.getSessionOf(this.menu).getFeatureManager().endUpdate();
		FeatureRowPanel current = this.menu;
		if (!bypass) {
			// When the row's item is selected, activateFor handles it and the method returns
			// without firing the row's action.
			if (FeatureRowPanel.getItemOf(current).isSelected()) {
				FeatureRowPanel.activateFor(this.menu, FeatureRowPanel.getItemOf(this.menu));
				if (!bypass) {
					return;
				}
			}
			current = this.menu;
		}
		// 1001 is ActionEvent.ACTION_PERFORMED; the event's source is the row's item and its
		// command is "apply".
		FeatureRowPanel.getActionOf(current).actionPerformed(new ActionEvent(FeatureRowPanel.getItemOf(this.menu), 1001, "apply"));
	}

	@Override
	public void onCancel() {
	}
}
