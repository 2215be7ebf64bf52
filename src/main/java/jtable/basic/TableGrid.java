package jtable.basic;

import javax.swing.JTable;

/** Grid lines of the tables: the program's setting and one table's own. */
public class TableGrid {
    public static boolean isGridVisible() {
        return ManagerContext.isGridShown();
    }

    public static void setGridVisible(JTable table, boolean visible) {
        ManagerContext.setGridShown(table, visible);
    }
}
