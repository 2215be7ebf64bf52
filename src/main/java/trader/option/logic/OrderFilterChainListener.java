package trader.option.logic;

import trader.option.data.OptionDataListener;

/** The chain data changed: the executions the filter keeps change with it. */
public class OrderFilterChainListener implements OptionDataListener {
    private final OptionOrderFilter filter;

    public OrderFilterChainListener(OptionOrderFilter filter) {
        this.filter = filter;
    }

    public void onStatusChanged(int status) {
        filter.notifyFilterChanged();
    }
}
