/*
 * Menu item that cascades an account name's popup menu: selecting it shows that menu, and
 * deselecting it hides the menu. It reports the anchor's screen location, and the anchor as its
 * parent, so Swing positions the cascaded menu relative to the anchor.
 */
package jclient.popup;

import java.awt.Container;
import java.awt.Dimension;
import java.awt.Point;

import javax.swing.JPopupMenu;

import veldaren.PopupOwner;

class PopupMenuItem extends PopupOwner {

    final AccountName accountName;

    PopupMenuItem(AccountName accountName, String title, boolean userAccount) {
        super(title, userAccount);
        this.accountName = accountName;
    }

    @Override
    public void menuSelectionChanged(boolean selected) {
        super.menuSelectionChanged(selected);
        JPopupMenu menu = accountName.getMenu();
        if (selected) {
            Dimension size
                    = accountName.getAnchor().getSize();
            // The anchor's width and height are the offset, and this item reports the anchor's
            // screen position, so the menu opens at the anchor's lower-right corner.
            menu.show(this, size.width, size.height);
            return;
        }
        menu.setVisible(false);
    }

    @Override
    public Point getLocationOnScreen() {
        return accountName.getAnchor()
                .getLocationOnScreen();
    }

    @Override
    public Container getParent() {
        // Swing asks for the parent while the menu item is being constructed, before the account
        // name is set.
        return accountName == null ? super.getParent() : accountName.getAnchor();
    }

}
