package jclient;

import javax.swing.JPopupMenu;

public class ClientPopupMenu extends JPopupMenu {

    private ClientMenuOwner owner;
    private CustomTable table;

    public ClientMenuOwner getOwner() {
        return owner;
    }

    public void setTable(CustomTable table) {
        this.table = table;
    }

    /** Drops the items and the table, so the next showing builds them anew. */
    public void reset() {
        removeAll();
        this.table = null;
    }
}
