package feature.optionhedger.write;

import jalrotor.AccountFilter;

import talrenex.ExecReportFilter;

import trader.common.activity.ActivitySource;
import trader.common.hotkey.HotkeyHandler;
import trader.common.order.OrderMatcher;
import trader.common.order.OrderScope;
import trader.configuration.data.TraderConfig;

/**
 * Wires the tab's activity pane. Orders and the log are shown, executions are not, and the order
 * scope is ALL.
 */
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
    public OrderMatcher getOrderMatcher() {
        // Returns the tab's own filter instance. The pane and the tab's hasOrders check therefore
        // match the same orders.
        return WriteOptionsTab.getHedgeOrderFilter(this.owner);
    }

    @Override
    public ExecReportFilter getExecFilter() {
        return WriteOptionsTab.getProductFilter(this.owner);
    }

    @Override
    public AccountFilter getAccountFilter() {
        return WriteOptionsTab.getOrderFilter(this.owner);
    }

    @Override
    public OrderScope getOrderScope() {
        return OrderScope.ALL;
    }

    @Override
    public boolean showsLog() {
        return true;
    }

    @Override
    public TraderConfig getTraderConfig() {
        return WriteOptionsTab.getConfig();
    }

    @Override
    public HotkeyHandler getHotkeyHandler() {
        return WriteOptionsTab.getHotkeyHandler(this.owner);
    }
}
