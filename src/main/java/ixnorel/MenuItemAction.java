package ixnorel;

public class MenuItemAction {
}
