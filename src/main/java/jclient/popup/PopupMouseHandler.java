package jclient.popup;

public interface PopupMouseHandler {
}
