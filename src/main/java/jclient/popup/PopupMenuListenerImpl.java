package jclient.popup;

public class PopupMenuListenerImpl {
}
