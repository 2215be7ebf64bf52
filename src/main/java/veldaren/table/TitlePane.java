package veldaren.table;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.MouseEvent;

import javax.swing.JTable;
import javax.swing.table.TableCellEditor;

import jtable.basic.IColumn;
import jtable.jtsrow.RowTableModel;

/**
 * A row that renders, edits and handles the mouse itself, as one text that may span columns.
 */
public interface TitlePane {
    void prepareRenderer(RowTableModel model, IColumn column, Component comp, boolean isSelected, boolean hasFocus);

    void handleMouseEvent(RowTableModel model, IColumn column, MouseEvent event);

    boolean isCellEditable(RowTableModel model, IColumn column);

    TableCellEditor getCellEditor(RowTableModel model, IColumn column);

    void prepareEditor(RowTableModel model, IColumn column, Component comp, boolean isSelected);

    void setValueAt(RowTableModel model, IColumn column, Object value);

    /** The first column the text spans from. */
    int getSpan();

    /** The column that the text reaches at the point. */
    int columnIndexAt(JTable table, Point p, int row);
}
