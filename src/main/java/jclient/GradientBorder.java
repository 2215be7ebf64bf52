package jclient;

import java.awt.Point;

import jclient.popup.TablePopupMenu;

public class GradientBorder {
    private CustomTable table;

    public GradientBorder(Object arg0) {
    }

    /** Keeps the table the popup opens on; subclasses add their own preparation after this. */
    protected void preparePopup(CustomTable grid, Point coordinates) {
        this.table = grid;
    }

    /** The base menu: the table's own ticker popup (its configurePopupAdapter); null before a table was prepared. */
    protected TablePopupMenu createPopup() {
        Object adapter = table == null ? null : table.configurePopupAdapter();
        return adapter instanceof TablePopupMenu ? (TablePopupMenu) adapter : null;
    }
}
