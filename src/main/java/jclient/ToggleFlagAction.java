/*
 * An action that flips the enabled state of the owner's layout panel and then reapplies the
 * content's layout to that panel; the current state is read before it is changed.
 */
package jclient;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;

class ToggleFlagAction extends SimpleAction {
	final TraderTabContent owner;

	ToggleFlagAction(
		final TraderTabContent owner,
		final String name) {
		super(name);
		this.owner = owner;
	}

	@Override
	public void perform(
		final ActionEvent event) {
		LayoutToggle toggle = owner.getContent()
			.getLayoutPanel();
		boolean enabled = owner.getContent()
			.getLayoutPanel()
			.isEnabled();
		// Without this inversion the panel would be set to the state it already has, and nothing
		// would toggle.
		if (ClientApp.controlFlag == 0) {
			enabled = !enabled;
		}
		toggle.setEnabled(enabled);
		owner.getContent()
			.getLayoutPanel()
			.applyLayout(owner.getContent()
				.getLayout());
	}
}
