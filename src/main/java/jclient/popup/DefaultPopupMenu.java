package jclient.popup;

public class DefaultPopupMenu {
}
