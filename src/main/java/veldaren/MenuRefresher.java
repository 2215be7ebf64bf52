/*
 * On refresh, rebuilds the menu's items with MenuUtils.createItems and installs them with
 * MenuUtils.setItems.
 */
package veldaren;

import javax.swing.JMenu;

import jclient.Refreshable;

class MenuRefresher implements Refreshable {
    final JMenu menu;

    MenuRefresher(JMenu menu) {
        this.menu = menu;
    }


    @Override
    public void refresh() {
        MenuUtils.setItems(menu, MenuUtils.createItems(menu));
    }
}
