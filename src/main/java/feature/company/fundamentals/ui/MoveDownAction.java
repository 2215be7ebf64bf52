/*
 * Action that ignores its event and calls onMoveDownSelected on the table of the consensus buttons
 * panel's model.
 */
package feature.company.fundamentals.ui;

import java.awt.event.ActionEvent;

import trader.action.TraderAction;
import trader.common.tag.DescriptionTag;

class MoveDownAction extends TraderAction {
	final ConsensusButtonsPanel host;

	MoveDownAction(final ConsensusButtonsPanel buttons, final DescriptionTag tag) {
		super(tag);
		this.host = buttons;
	}

	@Override
	public void onAction(final ActionEvent event) {
		ConsensusButtonsPanel.getModel(this.host).getTable().onMoveDownSelected();
	}
}
