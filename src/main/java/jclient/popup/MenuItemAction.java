package jclient.popup;

public class MenuItemAction {
}
