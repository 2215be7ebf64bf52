package jclient.popup;

import javax.swing.JMenu;
import javax.swing.MenuElement;

/**
 * The menus of a popup that the feature selector builds rules for.
 */
public interface PopupSpec {

    JMenu mainMenu();

    JMenu extraMenu();

    MenuElement accountsMenu();
}
