package jclient.popup;

public class PopupSpec {
}
