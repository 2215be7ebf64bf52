package jalrotor;

import app.portfolio.ContractParameter;

public class AccountFilter {
    /**
     * Whether the position is kept; the base filter keeps every one, subclasses narrow it.
     */
    public boolean accept(ContractParameter contractParameter) {
        return true;
    }

    /**
     * The same test as accept; filters written against either name answer alike.
     */
    public boolean accepts(ContractParameter contractParameter) {
        return accept(contractParameter);
    }

    /**
     * Releases what the filter listens to; the base filter listens to nothing.
     */
    public void close() {
    }

    private final trader.common.activity.ActivityNotifier notifier = new trader.common.activity.ActivityNotifier() {
    };

    public void addListener(trader.common.activity.FilterListener listener) {
        notifier.addListener(listener);
    }

    public void removeListener(trader.common.activity.FilterListener listener) {
        notifier.removeListener(listener);
    }

    /** Tells the listeners that the positions the filter keeps changed. */
    public void notifyFilterChanged() {
        notifier.notifyFilterChanged();
    }
}
