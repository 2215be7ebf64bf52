/*
 * A popup menu that holds the table it was opened on, settable at any time. It also exposes one
 * context shared by every instance.
 */
package jclient;

import jclient.popup.WhatIfMenu;

import javax.swing.JPopupMenu;

public class PopupMenuHolder extends JPopupMenu {

    private static AppContext appContext;
    private CustomTable table;

    public static AppContext getAppContext() {
        return appContext;
    }

    public CustomTable getTable() {
        return table;
    }

    public void setTable(CustomTable table) {
        this.table = table;
    }
}
