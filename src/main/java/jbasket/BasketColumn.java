package jbasket;

import java.awt.Component;

import jtable.basic.ColumnTableModel;

/**
 * A column of a basket table: its header and width, the component that renders its cells, whether
 * a row's cell may be edited and what a click on a row's cell does.
 */
public abstract class BasketColumn {
    /** What the column shows of a row; null for a column that reads the row itself. */
    private final Object key;

    public BasketColumn(Object key) {
        this.key = key;
    }

    public abstract String getHeader();

    public abstract int getPreferredWidth();

    public abstract Component getRendererComponent();

    /** Sets the renderer component up for the value of a cell. */
    public abstract void updateRenderer(Component component, Object value);

    /** Cells are read only unless a column says otherwise. */
    protected boolean isEditable(BasketRow row) {
        return false;
    }

    /** A click on a row's cell; columns whose cells react to clicks override it. */
    protected void onRowClick(ColumnTableModel table, BasketRow row, Object value) {
    }
}
