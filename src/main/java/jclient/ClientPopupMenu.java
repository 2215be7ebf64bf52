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
}
