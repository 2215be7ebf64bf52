/*
 * A tag-labelled action that takes the table from the owning ConsensusButtonsPanel's model and
 * calls onRenameSelected on it each time it fires.
 */
package feature.company.fundamentals.ui;

import java.awt.event.ActionEvent;

import trader.action.TagAction;

import trader.common.tag.DescriptionTag;

class RenameAction extends TagAction
{
	RenameAction(ConsensusButtonsPanel consensusButtonsPanel, DescriptionTag tag)
	{
		super(tag);
		this.owner = consensusButtonsPanel;
	}

	@Override public void onAction(ActionEvent e)
	{
		ConsensusButtonsPanel.getModel(this.owner).getTable().onRenameSelected();
	}
	
	final ConsensusButtonsPanel owner;
}
