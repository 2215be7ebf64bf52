package jtable.basic;

import java.awt.Point;
import java.awt.Rectangle;

import javax.swing.table.TableCellRenderer;
import javax.swing.table.TableModel;

/**
 * A table whose cells can be found under the mouse; its model is a column table model.
 */
public interface CellTable {
    int rowAtPoint(Point p);

    int columnAtPoint(Point p);

    int convertColumnIndexToModel(int viewColumn);

    TableCellRenderer getCellRenderer(int row, int column);

    Rectangle getCellRect(int row, int column, boolean includeSpacing);

    TableModel getModel();

    default ColumnTableModel rowModel() {
        return (ColumnTableModel) getModel();
    }
}
