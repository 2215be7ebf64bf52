package feature.dividends;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

/**
 * Table-model listener that passes every event, unchanged, to the static relayTableChange of the
 * model it was built with.
 */
class TableChangeForwarder implements TableModelListener
{
    final DividendScheduleModel model;

    TableChangeForwarder(DividendScheduleModel model)
    {
        this.model = model;
    }

    public void tableChanged(TableModelEvent e)
    {
        DividendScheduleModel.relayTableChange(model, e);
    }
}
