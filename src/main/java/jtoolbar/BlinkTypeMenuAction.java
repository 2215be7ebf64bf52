package jtoolbar;

import jclient.AppContext;
import jclient.popup.BaseTablePopup;
import jclient.popup.SelectionCallback;

import belvalio.TradeBlinkType;

/**
 * Callback for populating the popup menu with the trade blink type selection items.
 */
class BlinkTypeMenuAction implements SelectionCallback {
	
	/**
	 * Adds a separator and the trade blink type items to the popup.
	 */
	@Override
	public void populateMenu(BaseTablePopup popup) {
		popup.addSeparator();
		// Radio items follow the current trade blink setting from the application settings and
		// come after a separator.
		TradeBlinkType.addRadioItems(popup.getPopupMenu(), AppContext.getInstance().getSettings().getExecutionWindowSettings());
	}
	
}
