/*
 * Adapts an FxFeature to ActivitySource, forwarding order source, config and hotkeys and building
 * execution and account filters over the feature's filter source. The pane is read-only, not
 * selectable and sortable, flags that ActivityController passes on to the positions and secondary
 * panels.
 */
package trader.common.activity;

import feature.fx.FxFeature;
import feature.fx.filter.FxAccountFilter;
import feature.fx.filter.FxItemFilter;

import jalrotor.AccountFilter;

import talrenex.ExecutionFilter;

import trader.common.hotkey.HotkeySet;
import trader.common.order.ActivityStatus;
import trader.common.order.OrderFilter;
import trader.configuration.data.TraderConfig;

class FxActivitySource extends ActivitySource {
    final FxFeature fx;
    
    FxActivitySource(FxFeature fx) {
        this.fx = fx;
    }
    
    @Override
    public ActivityStatus getStatus() {
        return ActivityStatus.ALL;
    }
    
    @Override
    public OrderFilter getOrderSource() {
        return fx.getOrderSource();
    }
    
    @Override
    public TraderConfig getConfig() {
        return fx.getConfig();
    }
    
    @Override
    public ExecutionFilter getFilter() {
        // Each call wraps the filter source in a new filter, so two calls give distinct objects
        // over the same source.
        return new FxItemFilter(fx.getFilterSource());
    }
    
    @Override
    public AccountFilter getAccountFilter() {
        return new FxAccountFilter(fx.getFilterSource());
    }
    
    @Override
    public HotkeySet getHotkeys() {
        return fx.getHotkeys();
    }
    
    @Override
    public boolean isReadOnly() {
        return true;
    }
    
    @Override
    public boolean isSelectable() {
        return false;
    }
    
    @Override
    public boolean isSortable() {
        return true;
    }
}
