package jcolumn;

public class MenuItemAction {
}
