package jtable.basic;

import java.awt.Component;

/**
 * What an action column of a table does: its header, the component each cell shows, and the work
 * done when a cell is clicked.
 */
public abstract class TableAction {
    /** The header of the column. */
    public abstract String getName();

    /** The component that shows the action in each cell, such as a button. */
    public abstract Component getPresentation();

    /** Sets up the cell's component for the row. */
    public abstract void render(Component component, Object row);

    /** Acts on the row of the clicked cell; the third argument is the cell's value when known. */
    public abstract void perform(ColumnTableModel model, Object row, Object value);

    /** The height of the rows: that of the component. */
    public int getRowHeight() {
        return getPresentation().getPreferredSize().height;
    }
}
