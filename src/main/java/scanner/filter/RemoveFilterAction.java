/*
 * Removes the hovered filter from its view in two steps: the view's entry for the filter is
 * dropped first, then the filter's row is taken out of the view's row map.
 */
package scanner.filter;

import java.awt.event.ActionEvent;

import trader.common.tag.DescriptionTag;

class RemoveFilterAction extends trader.action.TagAction
{
	final HoverHandler owner;

    
	RemoveFilterAction(HoverHandler handler, DescriptionTag tag)
	{
		super(tag);
		owner = handler;
	}
    
    
	@Override
	public void perform(ActionEvent event)
	{
		HoverHandler.getViewOf(owner).removeEntryFor(HoverHandler.getFilterOf(owner));
		HoverHandler.getViewOf(owner).getRows().remove(HoverHandler.getFilterOf(owner));
	}
}
