package jclient.popup;

public class BasicOrderPopupMenu {
	/** The two layouts of the order popup; an item added for one shows only in that layout. */
	public static enum MenuVersion {
		Ui1,
		Ui2
	}
}
