package jclient;

import trader.tab.TableTab;

/** The main window as the menus and the selection see it: its shown page and tab, and the panel that holds its hotkeys. */
public interface MenuController {

    /** The program's main window (ClientApp). */
    static MenuController getInstance() {
        return ClientApp.getInstance();
    }

    AccountInfo getActivePage();

    TableTab getActiveTab();

    ClientMenuOwner getMainPanel();
}
