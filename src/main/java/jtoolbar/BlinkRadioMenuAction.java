package jtoolbar;

import feature.slb.SlbBlinkType;

import jclient.popup.BaseTablePopup;
import jclient.popup.SelectionCallback;

/**
 * Callback for populating the popup menu with the SLB blink type items.
 */
class BlinkRadioMenuAction implements SelectionCallback {

	/**
	 * Add the radio menu items for changing the blink type to the popup menu, if there is more than one blink type.
	 */
	@Override
	public void populateMenu(BaseTablePopup popup) {

		// With a single blink type there is nothing to choose, so neither separator nor items are
		// added.
		if (SlbBlinkType.values().length > 1) {
			popup.addSeparator();
			SlbBlinkType.addRadioButtonsToMenu(popup.getPopupMenu());
		}

	}

}
