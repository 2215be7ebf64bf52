/*
 * Popup menu with one Modify-and-Submit item whose clicks go to ModifySubmitListener. setRow
 * stores the row the menu acts on and lets MenuEnabler set the item, passing false when the client
 * was restricted at construction.
 */
package talrenex;

import javax.swing.JMenuItem;

import jclient.AppContext;
import ji18n.Language;

import veldaren.TitlePopupMenu;

class ModifySubmitMenu extends TitlePopupMenu {
    final OrderPanel panel;
    JMenuItem modifyItem = new JMenuItem(Language.getText("Modify_and_Submit") + "...");
    TreeRow row;
    boolean restricted;

    public ModifySubmitMenu(OrderPanel orderPanel, AppContext appContext) {
        super();
        panel = orderPanel;
        add(modifyItem);
        modifyItem.addActionListener(new ModifySubmitListener(this));
        restricted = appContext.isRestricted();
    }

    public void setRow(TreeRow treeRow) {
        row = treeRow;
        MenuEnabler.update(row, modifyItem, !restricted);
    }
}
