package trader.option.logic;

/** Tells the filter's listeners that the orders it keeps changed. */
public class TableFilterRefreshTask implements Runnable {
    private final OptionTableFilter filter;

    public TableFilterRefreshTask(OptionTableFilter filter) {
        this.filter = filter;
    }

    public void run() {
        filter.notifyFilterChanged();
    }
}
