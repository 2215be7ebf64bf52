package jclient.popup;

public class PopupWindow {
}
