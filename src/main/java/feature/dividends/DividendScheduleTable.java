package feature.dividends;

import javax.swing.JTable;
import javax.swing.RowSorter;
import javax.swing.table.TableCellEditor;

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
}
