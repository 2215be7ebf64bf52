/*
 * Configures the activity area of the write-options tab. Orders and the log are shown, executions
 * are not, and every status is listed. The order, execution and account filters and the hotkeys
 * come from the owning tab through its static accessors, and the settings come from the shared
 * write-options config.
 */
package feature.optionhedger.write;

import jalrotor.AccountFilter;

import talrenex.ExecutionFilter;

import trader.common.activity.ActivitySource;
import trader.common.hotkey.HotkeySet;
import trader.common.order.ActivityStatus;
import trader.common.order.OrderFilter;
import trader.configuration.data.TraderConfig;

class WriteActivityCallbacks extends ActivitySource {

    final WriteOptionsTab owner;

    WriteActivityCallbacks(WriteOptionsTab owner) {
        this.owner = owner;
    }

    @Override
    public boolean showsOrders() {
        return true;
    }

    @Override
    public boolean showsExecutions() {
        return false;
    }

    @Override
    public OrderFilter getOrderSource() {
        // The order source is the tab's HedgeOrderFilter, which matches on the order's source
        // name.
        return WriteOptionsTab.getHedgeOrderFilter(this.owner);
    }

    @Override
    public ExecutionFilter getFilter() {
        return WriteOptionsTab.getProductFilter(this.owner);
    }

    @Override
    public AccountFilter getAccountFilter() {
        // Account entries pass through the tab's OrderFilter, which asks the tab whether it
        // accepts each contract.
        return WriteOptionsTab.getOrderFilter(this.owner);
    }

    @Override
    public ActivityStatus getStatus() {
        return ActivityStatus.ALL;
    }

    @Override
    public boolean showsLog() {
        return true;
    }

    @Override
    public TraderConfig getConfig() {
        return WriteOptionsTab.getConfig();
    }

    @Override
    public HotkeySet getHotkeys() {
        return WriteOptionsTab.getHotkeyHandler(this.owner);
    }

    /** As the rollover tab, its sibling: the orders can be selected, edited and sorted. */
    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public boolean isSortable() {
        return true;
    }
}
