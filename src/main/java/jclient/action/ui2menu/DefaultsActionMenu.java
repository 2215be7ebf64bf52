package jclient.action.ui2menu;

import javax.swing.MenuElement;
import veldaren.PopupOwner;

public class DefaultsActionMenu extends PopupOwner implements MenuElement {
    public DefaultsActionMenu(Object label) {
        super(label);
    }
}
