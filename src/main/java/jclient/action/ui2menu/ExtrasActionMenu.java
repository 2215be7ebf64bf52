package jclient.action.ui2menu;

import javax.swing.MenuElement;
import veldaren.PopupOwner;

public class ExtrasActionMenu extends PopupOwner implements MenuElement {
    public ExtrasActionMenu(Object label) {
        super(label);
    }
}
