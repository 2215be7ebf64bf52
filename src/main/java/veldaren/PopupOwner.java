package veldaren;

import javax.swing.JMenu;
import javax.swing.MenuElement;

public class PopupOwner extends JMenu implements MenuElement {
    public PopupOwner(Object label) {
    }
    public PopupOwner(String title, boolean userAccount) {
    }
}
