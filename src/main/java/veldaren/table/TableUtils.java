package veldaren.table;

import java.awt.Point;

import javax.swing.JTable;

public class TableUtils {
    /**
     * The view column under the point; left of the columns the first one, right of them the last
     * one. A table without columns gives the fallback column.
     */
    public static int nearestColumn(JTable table, Point p, int fallback) {
        int column = table.columnAtPoint(p);
        if (column >= 0)
            return column;
        int count = table.getColumnCount();
        if (count == 0)
            return fallback;
        return p.x < 0 ? 0 : count - 1;
    }
}
