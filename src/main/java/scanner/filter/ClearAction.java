/*
 * Button action that clears the FocusHelper it was built with by calling FocusHelper.clear when
 * performed. The description tag and icon go straight to BaseAction.
 */
package scanner.filter;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

class ClearAction extends BaseAction {

	final FocusHelper owner;

	@Override
	public void perform(ActionEvent event) {
		FocusHelper.clear(owner);
	}

	ClearAction(FocusHelper focusHelper, DescriptionTag descriptionTag, TitleButtonIcon titleButtonIcon) {
		super(descriptionTag, titleButtonIcon);
		owner = focusHelper;
	}
}
