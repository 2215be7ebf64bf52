/*
 * A mutable holder for the portfolio tab's settings, together with an Observable notifier, an
 * action map, a column manager and a three-slot filter array. Each boolean setter except
 * setModified also raises the modified flag. None of the setters fires the notifier, so a caller
 * that changes settings must call getNotifier().fire() for observers to hear of it.
 */
package portfolio;

import java.util.HashMap;
import java.util.Map;
import java.util.Observable;

import jclient.ClientApp;

import talrenex.ExecTableColumnMgr;
import talrenex.ExecTableColumnCollection;

import trader.action.AppAction;

/**
 * Settings of the portfolio tab: which sections show, the trade report columns and filters, and
 * the actions the tab offers. Observers of the notifier hear of every change.
 */
public class PortfolioConfig {
    private final Notifier notifier = new Notifier();
    private final Map actions = new HashMap();
    private final ExecTableColumnMgr columnManager = new ExecTableColumnMgr(new ExecTableColumnCollection());
    /** Account, symbol and side filter of the trade reports. */
    private final String[] filterSettings = new String[3];
    /**
     * Transient, so it is left out when the object is serialized; it stays null until
     * attachDataSource is called.
     */
    private transient ClientApp dataSource;
    private boolean enabled = true;
    private boolean expanded;
    private boolean marginShown = true;
    private boolean marketValueVisible = true;
    private boolean ordersVisible = true;
    /**
     * Raised by each boolean setter; only setModified can lower it again.
     */
    private boolean modified;

    /**
     * Tells the observers of a change.
     */
    public static class Notifier extends Observable {
        public void fire() {
            // Observable.notifyObservers does nothing unless the changed flag is set, so without
            // this line no observer would be called; notifying then clears the flag again.
            setChanged();
            notifyObservers();
        }
    }

    public Notifier getNotifier() {
        return notifier;
    }

    public void attachDataSource(ClientApp app) {
        this.dataSource = app;
    }

    public ClientApp getDataSource() {
        return dataSource;
    }

    public AppAction getAction(String key) {
        // An unknown key gives null, and a stored value of another type would throw
        // ClassCastException.
        return (AppAction) actions.get(key);
    }

    public ExecTableColumnMgr getColumnManager() {
        return columnManager;
    }

    public String[] getFilterSettings() {
        // Returns the array itself, not a copy, so writing its slots changes the filters directly.
        return filterSettings;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        modified = true;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
        modified = true;
    }

    public boolean isMarginShown() {
        return marginShown;
    }

    public void setMarginShown(boolean marginShown) {
        this.marginShown = marginShown;
        modified = true;
    }

    public boolean isMarketValueVisible() {
        return marketValueVisible;
    }

    public boolean isOrdersVisible() {
        return ordersVisible;
    }

    public boolean isModified() {
        return modified;
    }

    public void setModified(boolean modified) {
        this.modified = modified;
    }

    public void setMarketValueVisible(boolean marketValueVisible) {
        this.marketValueVisible = marketValueVisible;
        modified = true;
    }
}
