package jclient.popup;

/**
 * Adds its own entries to the popup it is handed.
 */
public interface SelectionCallback {
	void populateMenu( BaseTablePopup popup);
}
