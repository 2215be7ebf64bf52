/*
 * Clears the hovered filter's row and re-applies the panel: the hover is hidden, the row keyed by
 * HoverHandler.getFilterOf is emptied, then the panel's apply runs, with any TraderException shown
 * as an error message instead of propagating.
 */
package scanner.filter;

import java.awt.event.ActionEvent;

import jutils.StringUtils;

import scanner.filter.ui.FilterRow;
import trader.common.TraderException;
import trader.common.tag.DescriptionTag;

class ApplyFilterAction extends trader.action.TagAction
{
	final HoverHandler owner;


	ApplyFilterAction(HoverHandler handler, DescriptionTag tag)
	{
		super(tag);
		owner = handler;
	}


	@Override
	public void perform(ActionEvent event)
	{
		owner.hide();
		((FilterRow) owner.getPanel().getRows().get(HoverHandler.getFilterOf(owner)))
		.clear();

		try {
			owner.getPanel().apply();
		} catch (TraderException e) {
			StringUtils.showError(e.getMessage());
		}
	}
}
