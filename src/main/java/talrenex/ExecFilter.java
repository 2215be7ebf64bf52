package talrenex;

import trader.common.activity.ActivityNotifier;
import trader.common.activity.FilterListener;

/** Keeps the executions on the contracts of its ids; its listeners hear when what it keeps changed. */
public class ExecFilter extends ExecutionFilter {
    private final long[] contractIds;
    private final ActivityNotifier notifier = new ActivityNotifier() {
    };

    public ExecFilter(Object contractIds) {
        this.contractIds = contractIds instanceof long[] ? (long[]) contractIds : new long[0];
    }

    public boolean accepts(ExecReportElement report) {
        for (int i = 0; i < contractIds.length; i++) {
            if (report.getConId() == contractIds[i]) {
                return true;
            }
        }
        return false;
    }

    /** Stops listening; the base filter listens to nothing. */
    public void close() {
    }

    public void addListener(FilterListener listener) {
        notifier.addListener(listener);
    }

    public void removeListener(FilterListener listener) {
        notifier.removeListener(listener);
    }

    public void notifyFilterChanged() {
        notifier.notifyFilterChanged();
    }
}
