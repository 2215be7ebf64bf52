/*
 * Button action that asks its FocusHelper to refresh when performed. The description tag and icon
 * are handed to BaseAction.
 */
package scanner.filter;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

class RefreshAction extends BaseAction {

	final FocusHelper owner;

	@Override
	public void perform(ActionEvent event) {
		owner.refresh();
	}

	RefreshAction(FocusHelper focusHelper, DescriptionTag descriptionTag, TitleButtonIcon titleButtonIcon) {
		super(descriptionTag, titleButtonIcon);
		owner = focusHelper;
	}
}
