package scanner.filter;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;
import trader.common.tag.DescriptionTag;

/**
 * Toolbar action that hands the reset over to FocusHelper.reset for its owner panel.
 */
class ResetAction extends BaseAction {

	final FocusHelper owner;

	@Override
	public void perform(ActionEvent event) {
		FocusHelper.reset(owner);
	}

	ResetAction(FocusHelper focusHelper, DescriptionTag descriptionTag, TitleButtonIcon titleButtonIcon) {
		super(descriptionTag, titleButtonIcon);
		owner = focusHelper;
	}
}
