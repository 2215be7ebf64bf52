package jtable.basic;

import java.awt.event.MouseEvent;

import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumn;
import javax.swing.table.TableColumnModel;

/** The header of the program's tables. */
public class JtsTableHeader extends JTableHeader {
    private int dragStart = -1;

    public JtsTableHeader() {
    }

    public JtsTableHeader(TableColumnModel columnModel) {
        super(columnModel);
    }

    /**
     * A release that ends a resize or a column drag is told to the table (ColumnEventListener):
     * the resize, or the move with the view index the column was dropped at when it left its place.
     */
    protected void processMouseEvent(MouseEvent e) {
        TableColumn resized = getResizingColumn();
        TableColumn dragged = getDraggedColumn();
        super.processMouseEvent(e);
        if (e.getID() == MouseEvent.MOUSE_PRESSED)
            dragStart = viewIndexOf(getDraggedColumn());
        if (e.getID() != MouseEvent.MOUSE_RELEASED || !(getTable() instanceof ColumnEventListener))
            return;
        ColumnEventListener table = (ColumnEventListener) getTable();
        if (resized != null)
            table.onColumnResized();
        else if (dragged != null && viewIndexOf(dragged) != dragStart)
            table.onColumnMove(viewIndexOf(dragged), dragged, e);
    }

    private int viewIndexOf(TableColumn column) {
        for (int i = 0; column != null && i < getColumnModel().getColumnCount(); i++) {
            if (getColumnModel().getColumn(i) == column)
                return i;
        }
        return -1;
    }
}
