package trader.option.logic;

import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;

import jutils.StringUtils;

/** The quote table changed: the orders the filter keeps are judged again, on the event thread. */
public class TableFilterModelListener implements TableModelListener {
    private final OptionTableFilter filter;

    public TableFilterModelListener(OptionTableFilter filter) {
        this.filter = filter;
    }

    public void tableChanged(TableModelEvent e) {
        StringUtils.runOnEdt(OptionTableFilter.taskOf(filter));
    }
}
