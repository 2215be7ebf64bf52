package jclient;

import jtable.layout.LayoutAction;
import jtable.layout.LayoutScope;

import trader.common.data.table.TableModel2;

/** Hands the column layout a table shows to what changes it (a column's configuration, say). */
public class LayoutEditor {

    public void configureLayout(LayoutScope scope, TableModel2 table, LayoutAction action) {
        if (table != null && table.columnLayout() != null) {
            action.apply(table.columnLayout());
        }
    }

    /** Hands the session's layout for a table's layout to the action; the session keeps the tables' own layouts, so it is that one. */
    public void withGlobalLayout(jcolumn.Layout layout, LayoutAction action) {
        if (layout != null) {
            action.apply(layout);
        }
    }
}
