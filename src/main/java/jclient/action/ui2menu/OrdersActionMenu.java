package jclient.action.ui2menu;

import javax.swing.MenuElement;
import veldaren.PopupOwner;

public class OrdersActionMenu extends PopupOwner implements MenuElement {
    public OrdersActionMenu(Object label) {
        super(label);
    }
}
