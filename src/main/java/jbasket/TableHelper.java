package jbasket;

import java.awt.Window;

import javax.swing.JTable;

import jclient.AppContext;

/** What a table's helper works on: the context, the table and the window that holds it, given by each owner. */
public abstract class TableHelper {
    protected abstract AppContext getAppContext();

    protected abstract JTable getTable();

    public abstract Window getWindow();
}
