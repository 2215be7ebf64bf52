/*
 * Activity source for a rebalance session: config and hotkeys come from the session, orders pass
 * through the default order filter, and executions are limited to the standard order kind. Every
 * status is shown and the pane is editable, selectable and sortable.
 */
package trader.common.activity;

import jalrotor.AccountFilter;

import talrenex.ExecutionFilter;
import talrenex.OrderKindFilter;

import trader.common.hotkey.HotkeySet;
import trader.common.order.ActivityStatus;
import trader.common.order.OrderFilter;
import trader.common.order.OrderFilterImpl;
import trader.configuration.data.TraderConfig;
import trader.order.OrderKind;
import trader.rebalance.RebalanceSession;

class RebalanceActivitySource extends ActivitySource {
    final RebalanceSession rebalance;
    
    RebalanceActivitySource(RebalanceSession rebalance) {
        this.rebalance = rebalance;
    }
    
    @Override
    public ActivityStatus getStatus() {
        return ActivityStatus.ALL;
    }
    
    @Override
    public OrderFilter getOrderSource() {
        // A new default filter is made on each call and does not depend on the session.
        return OrderFilterImpl.createDefault();
    }
    
    @Override
    public TraderConfig getConfig() {
        return rebalance.getConfig();
    }
    
    @Override
    public ExecutionFilter getFilter() {
        return new OrderKindFilter(OrderKind.STANDARD);
    }
    
    @Override
    public AccountFilter getAccountFilter() {
        // With no account filter ActivityController builds neither the positions nor the secondary
        // panel, so the view gets only the orders, log and summary panels.
        return null;
    }
    
    @Override
    public HotkeySet getHotkeys() {
        return rebalance.getHotkeys();
    }
    
    @Override
    public boolean isReadOnly() {
        return false;
    }
    
    @Override
    public boolean isSelectable() {
        return true;
    }
    
    @Override
    public boolean isSortable() {
        return true;
    }
}
