/*
 * Menu listener that refreshes its owner's menu through the static refreshMenu call each time the
 * menu is selected.
 */
package jclient;

import javax.swing.event.MenuEvent;

import veldaren.MenuListenerAdapter;

class MenuRefreshListener extends MenuListenerAdapter {

    final ClientMenuOwner owner;

    MenuRefreshListener(ClientMenuOwner owner) {
        this.owner = owner;
    }

    @Override
    public void menuSelected(MenuEvent menuEvent) {
        ClientMenuOwner.refreshMenu(owner);
    }
}
