/*
 * Resolves table columns by index, by header text or by mouse position, and passes mouse events to
 * the column it finds. Every lookup passes -1 as the row, and the index-based lookups go through
 * getColumnByIndex.
 */
package jtable.layout;

import java.awt.event.MouseEvent;

import jclient.CustomTable;

import jcolumn.Column;

import jtable.basic.IColumn;
import jtable.basic.TableContext;

abstract class AbstractColumnFinder extends ColumnFinder {

    @Override
    public String getColumnName(LayoutTableModel model, int index) {
        IColumn column = getColumnByIndex(model, index, -1);
        if (column == null) {
            return null;
        }
        return column.columnName(model);
    }

    @Override
    public String getHeaderText(LayoutTableModel model, int index) {
        return headerTextOf(getColumnByIndex(model, index, -1));
    }

    @Override
    public int findColumnIndex(LayoutTableModel model, String name) {
        // Scans the model columns with model.getColumn directly and compares header text exactly,
        // case included. The first match wins, and -1 means no match or an empty model.
        for (int i = 0; i < model.getColumnCount(); i++) {
            IColumn column = model.getColumn(i, -1);
            if (column != null && column.getHeaderText().equals(name)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void handleMouse(TableContext rowContext, LayoutTableModel model, MouseEvent e, int col) {
        IColumn column = getColumnByIndex(model, col, -1);
        if (column == null) {
            return;
        }
        column.onMouseEvent(rowContext, e);
    }

    @Override
    public Column getColumnAt(MouseEvent e, CustomTable table) {
        LayoutTableModel model = table.layoutModel();
        // columnAtPoint gives -1 off any column, and JTable.convertColumnIndexToModel passes
        // negative indexes through unchanged. The cast needs whatever the lookup returns to be a
        // Column.
        int modelColumn = table.convertColumnIndexToModel(table.columnAtPoint(e.getPoint()));
        return (Column) getColumnByIndex(model, modelColumn, -1);
    }
}
