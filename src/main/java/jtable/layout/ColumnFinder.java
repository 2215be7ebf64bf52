package jtable.layout;

import java.awt.event.MouseEvent;

import jclient.CustomTable;

import jcolumn.Column;

import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;
import jtable.basic.TableContext;

/**
 * Finds the columns of a layout table's model: by index, with their header text, and by name.
 */
public class ColumnFinder {

    /** The model's column at the index for the row (-1: any row). */
    public IColumn getColumnByIndex(LayoutTableModel model, int index, int row) {
        return model.getColumn(index, row);
    }

    /** The header text of the model's column at the index; null without a column there. */
    public String getHeaderText(LayoutTableModel model, int index) {
        IColumn column = getColumnByIndex(model, index, -1);
        return column == null ? null : column.getHeaderText();
    }

    /** The index of the model's first column with the header text, -1 when none has it. */
    public int findColumnIndex(LayoutTableModel model, String name) {
        for (int i = 0; i < model.getColumnCount(); i++) {
            IColumn column = model.getColumn(i, -1);
            if (column != null && name != null && name.equals(column.getHeaderText())) {
                return i;
            }
        }
        return -1;
    }

    /** The name of the model's column at the index: its header text (null without a column there). */
    public String getColumnName(LayoutTableModel model, int index) {
        return getHeaderText(model, index);
    }

    /** Hands a mouse event on the column at the index to that column, by the event's kind. */
    public void handleMouse(TableContext rowContext, LayoutTableModel model, MouseEvent e, int col) {
        IColumn column = getColumnByIndex(model, col, -1);
        if (column == null) {
            return;
        }
        switch (e.getID()) {
        case MouseEvent.MOUSE_PRESSED:
            column.onMousePressed(model, rowContext, e);
            break;
        case MouseEvent.MOUSE_RELEASED:
            column.onMouseReleased(model, rowContext, e);
            break;
        case MouseEvent.MOUSE_CLICKED:
            column.onMouseClicked(model, rowContext, e);
            break;
        case MouseEvent.MOUSE_ENTERED:
            column.onMouseEntered(model, rowContext, e);
            break;
        case MouseEvent.MOUSE_EXITED:
            column.onMouseExited(model, rowContext, e);
            break;
        default:
            break;
        }
    }

    /** The column of the table's model under the mouse; null over no column or a column of another kind. */
    public Column getColumnAt(MouseEvent e, CustomTable table) {
        int viewColumn = table.columnAtPoint(e.getPoint());
        if (viewColumn < 0 || !(table.getModel() instanceof ColumnTableModel)) {
            return null;
        }
        IColumn column = ((ColumnTableModel) table.getModel()).getColumn(table.convertColumnIndexToModel(viewColumn), -1);
        return column instanceof Column ? (Column) column : null;
    }

    /** The column's header text; null for no column. */
    protected String headerTextOf(IColumn column) {
        return column == null ? null : column.getHeaderText();
    }
}
