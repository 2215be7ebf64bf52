package jclient.popup;

public class HeaderPopupMenu {
}
