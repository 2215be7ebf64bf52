package jclient.popup;

public class PopupAwtListener {
}
