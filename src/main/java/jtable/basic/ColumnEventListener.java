package jtable.basic;

import java.awt.event.MouseEvent;

import javax.swing.table.TableColumn;

/** A table that hears, from its header, the column moves and resizes the user makes. */
public interface ColumnEventListener {
    /**
     * The user dragged the column by the header and let go: index is the view index it was
     * dropped at, event the mouse release. True when the table moved it.
     */
    boolean onColumnMove(int columnIndex, TableColumn column, MouseEvent ev);

    /** The user resized a column by the header and let go. */
    void onColumnResized();
}
