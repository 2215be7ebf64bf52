package jtable.layout;

public class MenuItemAction {
}
