/*
 * Listens to the schedule model and ignores every event except a header change (first row equal to
 * HEADER_ROW, as Swing sends for structure changes). On a header change it installs the model's
 * current column model on the table.
 */
package feature.dividends;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

class ColumnModelUpdater implements TableModelListener
{
    final DividendScheduleModel model;
    final DividendScheduleTable table;

    ColumnModelUpdater(DividendScheduleTable table, DividendScheduleModel model)
    {
        this.table = table;
        this.model = model;
    }

    public void tableChanged(TableModelEvent e)
    {
        if (e.getFirstRow() == TableModelEvent.HEADER_ROW)
        {
            table.setColumnModel(model.getColumnModel());
        }
    }
}
