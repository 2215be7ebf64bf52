/*
 * Abstract supplier of everything ActivityController needs to build an activity pane for one
 * feature: status, order and execution filters, account filter, config, hotkeys and three
 * behaviour flags. Each static factory returns the subclass for one feature, which wraps the
 * feature object and forwards most requests to it. The three shows methods default to true, and
 * none of the subclasses created by the factories here override them.
 */
package trader.common.activity;

import feature.company.fundamentals.logic.FundamentalsContext;
import feature.fx.FxFeature;
import feature.spread.SpreadFeature;

import jalrotor.AccountFilter;

import lannovio.MarketDepthWindow;

import talrenex.ExecutionFilter;

import scanner.ScannerFeature;

import trader.common.hotkey.HotkeySet;
import trader.common.order.ActivityStatus;
import trader.common.order.OrderFilter;
import trader.configuration.data.TraderConfig;
import trader.rebalance.RebalanceSession;

public abstract class ActivitySource {
    
    public abstract ActivityStatus getStatus();
    
    public abstract OrderFilter getOrderSource();
    
    public abstract TraderConfig getConfig();
    
    public abstract ExecutionFilter getFilter();
    
    /**
     * May return null, as the rebalance source does; ActivityController then builds no positions
     * or secondary panel.
     */
    public abstract AccountFilter getAccountFilter();
    
    public abstract HotkeySet getHotkeys();
    
    /**
     * ActivityController passes isReadOnly to the positions panel, isSelectable to the secondary
     * panel and isSortable to the trade log.
     */
    public abstract boolean isReadOnly();
    
    public abstract boolean isSelectable();
    
    public abstract boolean isSortable();

    /** Whether the feature's pane shows its orders; every pane does unless its feature says. */
    public boolean showsOrders() {
        return true;
    }

    /** Whether the feature's pane shows its executions. */
    public boolean showsExecutions() {
        return true;
    }

    /** Whether the feature's pane shows its log. */
    public boolean showsLog() {
        return true;
    }
    
    /**
     * Each factory returns a new source wrapping the given feature object; nothing is cached.
     */
    public static ActivitySource forRebalance(RebalanceSession rebalance) {
        return new RebalanceActivitySource(rebalance);
    }
    
    public static ActivitySource forBook(MarketDepthWindow book) {
        return new BookActivitySource(book);
    }
    
    public static ActivitySource forSpread(SpreadFeature spreadModule) {
        return new SpreadActivitySource(spreadModule);
    }
    
    public static ActivitySource forFx(FxFeature fx) {
        return new FxActivitySource(fx);
    }
    
    public static ActivitySource forFundamentals(FundamentalsContext fundamentals) {
        return new FundamentalsActivitySource(fundamentals);
    }
    
    public static ActivitySource forScanner(ScannerFeature scanner) {
        return new ScannerActivitySource(scanner);
    }
}
