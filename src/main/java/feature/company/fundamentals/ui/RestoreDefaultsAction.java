/*
 * Action that ignores its event and calls onRestoreDefaults on the table of the consensus buttons
 * panel's model.
 */
package feature.company.fundamentals.ui;

import java.awt.event.ActionEvent;

import trader.action.TraderAction;
import trader.common.tag.DescriptionTag;

class RestoreDefaultsAction extends TraderAction {
	final ConsensusButtonsPanel host;

	RestoreDefaultsAction(final ConsensusButtonsPanel buttons, final DescriptionTag tag) {
		super(tag);
		this.host = buttons;
	}

	@Override
	public void onAction(final ActionEvent event) {
		ConsensusButtonsPanel.getModel(this.host).getTable().onRestoreDefaults();
	}
}
