package feature.dividends;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;
import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.table.TableCellEditor;
import javax.swing.table.TableCellRenderer;

import jtable.basic.ColumnTableModel;
import jtable.basic.IColumn;

import veldaren.JTSDateCellEditor;

/** The table of dividend payments. */
public class DividendScheduleTable extends JTable
{
    public DividendScheduleTable(DividendScheduleModel model)
    {
        super(model);
        setColumnModel(model.getColumnModel());
        model.addTableModelListener(new ColumnModelUpdater(this, model));
    }

    /** Keeps the edited value. */
    public void finishEditing()
    {
        TableCellEditor editor = getCellEditor();
        if (editor != null)
            editor.stopCellEditing();
    }

    /** Drops the edited value. */
    public void cancelEditing()
    {
        TableCellEditor editor = getCellEditor();
        if (editor != null)
            editor.cancelCellEditing();
    }

    /** Shows the rows in model order again. */
    public void resetSorting()
    {
        RowSorter sorter = getRowSorter();
        if (sorter != null)
            sorter.setSortKeys(null);
    }

    /** Selects the row, kept within the table; nothing when the table is empty. */
    public void restoreRowSelection(int row)
    {
        int count = getRowCount();
        if (count == 0)
            return;
        int index = Math.max(0, Math.min(row, count - 1));
        setRowSelectionInterval(index, index);
        scrollRectToVisible(getCellRect(index, 0, true));
    }

    /** Each cell is painted by the renderer of its column. */
    public TableCellRenderer getCellRenderer(int row, int column)
    {
        ColumnTableModel model = (ColumnTableModel) getModel();
        IColumn c = model.getColumn(convertColumnIndexToModel(column), convertRowIndexToModel(row));
        TableCellRenderer renderer = c == null ? null : c.getRenderer(model);
        return renderer != null ? renderer : super.getCellRenderer(row, column);
    }

    /** Each cell is edited with the editor of its column. */
    public TableCellEditor getCellEditor(int row, int column)
    {
        ColumnTableModel model = (ColumnTableModel) getModel();
        int modelRow = convertRowIndexToModel(row);
        int modelColumn = convertColumnIndexToModel(column);
        IColumn c = model.getColumn(modelColumn, modelRow);
        TableCellEditor editor = c == null ? null : c.getEditor(model, model.getValueAt(modelRow, modelColumn));
        return editor != null ? editor : super.getCellEditor(row, column);
    }

    /** A date editor's field is set up by its column (the cell's date), as the amount editor's is. */
    public Component prepareEditor(TableCellEditor editor, int row, int column)
    {
        Component c = super.prepareEditor(editor, row, column);
        if (c instanceof JTSDateCellEditor.DatePanel)
            ((ColumnTableModel) getModel()).prepareEditor((JComponent) ((Container) c).getComponent(0),
                    convertRowIndexToModel(row), convertColumnIndexToModel(column), isCellSelected(row, column));
        return c;
    }
}
