/*
 * Action titled with the given text that expands the text entry panel's details section when
 * performed.
 */
package trader.order.entry;

import java.awt.event.ActionEvent;

class ShowAction extends trader.action.BaseAction
{
	
	ShowAction(TextEntryPanel owner,
		String displayTitle)
	{
		super(displayTitle);
		this.owner =
			owner;
	}
	
	@Override
	public void perform(ActionEvent event)
	{
		TextEntryPanel.detailsOf(this.owner)
			.setExpanded(true);
	}
	
	final TextEntryPanel owner;
}
