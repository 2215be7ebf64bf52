package veldaren;

import jutils.MenuItemGroup;

public class MenuItemWrapper extends MenuItemGroup {
}
