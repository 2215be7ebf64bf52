package jclient.popup;

public class BasicOrderPopupMenu {
	public static class MenuVersion {
	}
}
