package veldaren;

import java.awt.Component;
import java.awt.Rectangle;

import javax.swing.JTable;

/** Where a cell stands: the component that shows it and the cell's bounds in that component. */
public class CellLocator {
    protected final Component component;
    protected final Rectangle bounds;

    public CellLocator(Component component, Rectangle bounds) {
        this.component = component;
        this.bounds = bounds;
    }

    /** The first cell of the table's row. */
    public static CellLocator forRow(JTable table, int row) {
        return new CellLocator(table, table.getCellRect(row, 0, true));
    }
}
