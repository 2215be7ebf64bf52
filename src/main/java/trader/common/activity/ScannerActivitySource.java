/*
 * Adapts a ScannerFeature to ActivitySource, forwarding account filter, execution filter, order
 * source, config and hotkeys to the feature on every call. Every status is shown and the pane is
 * sortable, selectable and not read-only, so when ActivityController builds the optional panels at
 * all, the positions panel is editable and the secondary panel selectable.
 */
package trader.common.activity;

import jalrotor.AccountFilter;

import talrenex.ExecutionFilter;

import scanner.ScannerFeature;

import trader.common.hotkey.HotkeySet;
import trader.common.order.ActivityStatus;
import trader.common.order.OrderFilter;
import trader.configuration.data.TraderConfig;

class ScannerActivitySource extends ActivitySource {
    final ScannerFeature scanner;
    
    ScannerActivitySource(ScannerFeature scanner) {
        this.scanner = scanner;
    }
    
    @Override
    public AccountFilter getAccountFilter() {
        return scanner.getAccountFilter();
    }
    
    @Override
    public ExecutionFilter getFilter() {
        return scanner.getFilter();
    }
    
    @Override
    public OrderFilter getOrderSource() {
        return scanner.getOrderSource();
    }
    
    @Override
    public TraderConfig getConfig() {
        return scanner.getConfig();
    }
    
    @Override
    public HotkeySet getHotkeys() {
        return scanner.getHotkeys();
    }
    
    @Override
    public ActivityStatus getStatus() {
        return ActivityStatus.ALL;
    }
    
    @Override
    public boolean isSortable() {
        return true;
    }
    
    @Override
    public boolean isSelectable() {
        return true;
    }
    
    @Override
    public boolean isReadOnly() {
        return false;
    }
}
