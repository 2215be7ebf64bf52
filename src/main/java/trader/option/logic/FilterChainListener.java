package trader.option.logic;

import trader.option.data.OptionDataListener;

/** The chain data changed: the positions the filter keeps change with it. */
public class FilterChainListener implements OptionDataListener {
    private final OptionFilter filter;

    public FilterChainListener(OptionFilter filter) {
        this.filter = filter;
    }

    public void onStatusChanged(int status) {
        filter.notifyFilterChanged();
    }
}
