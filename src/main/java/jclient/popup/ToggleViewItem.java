package jclient.popup;

public class ToggleViewItem {
}
