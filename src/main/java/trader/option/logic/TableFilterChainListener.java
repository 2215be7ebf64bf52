package trader.option.logic;

import jutils.StringUtils;

import trader.option.data.OptionDataListener;

/** The chain data changed: the orders the filter keeps are judged again, on the event thread. */
public class TableFilterChainListener implements OptionDataListener {
    private final OptionTableFilter filter;

    public TableFilterChainListener(OptionTableFilter filter) {
        this.filter = filter;
    }

    public void onStatusChanged(int status) {
        StringUtils.runOnEdt(OptionTableFilter.taskOf(filter));
    }
}
