package jclient.popup;

/**
 * Notified with the popup that reports the selection.
 */
public interface SelectionCallback {
	void onSelection( BaseTablePopup source_);
}
