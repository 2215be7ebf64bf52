/*
 * Passes the text of the clicked menu item to the owner's menu handler; the event source must be a
 * JMenuItem, or the cast fails.
 */
package jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

class MenuItemActionListener implements ActionListener {

    final ClientMenuOwner owner;

    MenuItemActionListener(ClientMenuOwner owner) {
        this.owner = owner;
    }

    @Override
    public void actionPerformed(ActionEvent actionEvent) {
        String menuName = ((JMenuItem) actionEvent.getSource()).getText();
        owner.handleMenuItem(menuName);
    }
}
