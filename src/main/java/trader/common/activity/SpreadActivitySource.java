/*
 * Adapts a SpreadFeature to ActivitySource: order source, config and hotkeys come from the
 * feature, while the execution and account filters are new wrappers over its filter source. Every
 * status is shown and the pane is editable, selectable and sortable.
 */
package trader.common.activity;

import feature.spread.SpreadFeature;
import feature.spread.filter.SpreadAccountFilter;
import feature.spread.filter.SpreadItemFilter;

import jalrotor.AccountFilter;

import talrenex.ExecutionFilter;

import trader.common.hotkey.HotkeySet;
import trader.common.order.ActivityStatus;
import trader.common.order.OrderFilter;
import trader.configuration.data.TraderConfig;

class SpreadActivitySource extends ActivitySource {
    final SpreadFeature spread;
    
    SpreadActivitySource(SpreadFeature spread) {
        this.spread = spread;
    }
    
    @Override
    public ActivityStatus getStatus() {
        return ActivityStatus.ALL;
    }
    
    @Override
    public OrderFilter getOrderSource() {
        return spread.getOrderSource();
    }
    
    @Override
    public TraderConfig getConfig() {
        return spread.getConfig();
    }
    
    @Override
    public ExecutionFilter getFilter() {
        return new SpreadItemFilter(spread.getFilterSource());
    }
    
    @Override
    public AccountFilter getAccountFilter() {
        // A new non-null filter is made on each call, so ActivityController builds the positions
        // and secondary panels whenever orders or positions are enabled.
        return new SpreadAccountFilter(spread.getFilterSource());
    }
    
    @Override
    public HotkeySet getHotkeys() {
        return spread.getHotkeys();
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
