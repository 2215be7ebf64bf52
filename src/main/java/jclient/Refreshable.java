package jclient;

/**
 * Single-method contract for anything that can be told to refresh.
 */
public interface Refreshable extends RefreshableMenu {

	public void refresh();

	/** A menu that refreshes (the RFQ menu of the ticker popup) is refreshed the same way. */
	default void refreshMenus() {
		refresh();
	}

}
