/*
 * Adapts a FundamentalsContext to ActivitySource: the order filter is its section provider, the
 * execution filter its executor and the account filter its value store, while config and hotkeys
 * come straight from it. Every status is shown and the pane is editable, selectable and sortable.
 */
package trader.common.activity;

import feature.company.fundamentals.logic.FundamentalsContext;

import jalrotor.AccountFilter;

import talrenex.ExecutionFilter;

import trader.common.hotkey.HotkeySet;
import trader.common.order.ActivityStatus;
import trader.common.order.OrderFilter;
import trader.configuration.data.TraderConfig;

class FundamentalsActivitySource extends ActivitySource {
    final FundamentalsContext fundamentals;
    
    FundamentalsActivitySource(FundamentalsContext fundamentals) {
        this.fundamentals = fundamentals;
    }
    
    @Override
    public ActivityStatus getStatus() {
        return ActivityStatus.ALL;
    }
    
    @Override
    public OrderFilter getOrderSource() {
        return fundamentals.getSectionProvider();
    }
    
    @Override
    public TraderConfig getConfig() {
        return fundamentals.getConfig();
    }
    
    @Override
    public ExecutionFilter getFilter() {
        return fundamentals.getExecutor();
    }
    
    @Override
    public AccountFilter getAccountFilter() {
        // Each call asks the context again, so a pane built later sees whatever value store the
        // context holds at that time.
        return fundamentals.getValueStore();
    }
    
    @Override
    public HotkeySet getHotkeys() {
        return fundamentals.getHotkeyHandler();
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
