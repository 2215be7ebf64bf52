/*
 * A tag-labelled action that takes the table from the owning ConsensusButtonsPanel's model and
 * calls onEdit on it each time it fires.
 */
package feature.company.fundamentals.ui;

import java.awt.event.ActionEvent;

import trader.action.TagAction;

import trader.common.tag.DescriptionTag;

class EditAction extends TagAction
{
	EditAction(ConsensusButtonsPanel consensusButtonsPanel, DescriptionTag tag)
	{
		super(tag);
		owner = consensusButtonsPanel;
	}

	@Override public void onAction(ActionEvent e)
	{
		ConsensusButtonsPanel.getModel(this.owner).getTable().onEdit();
	}
	
	final ConsensusButtonsPanel owner;
}
