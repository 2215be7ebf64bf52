package jclient.popup;

public class LayoutItem {
}
