package jclient;

import java.util.Observable;

/**
 * The orders configuration of a tab: whether the tab shows its orders below its rows, what its
 * orders table loads (the orders shown) and the filter its table starts with. Observers hear of a
 * change of the show-orders flag.
 */
public class FlagHolder extends Observable {
    private boolean showOrders;
    private final FilterSettings filterSettings = new FilterSettings();

    public boolean isShowOrders() {
        return showOrders;
    }

    public void setShowOrders(boolean showOrders) {
        if (this.showOrders == showOrders)
            return;
        this.showOrders = showOrders;
        setChanged();
        notifyObservers();
    }

    /** What the orders table loads: the orders it shows. */
    public belvalio.ShowOrderType getValue() {
        return belvalio.ShowOrderType.SHOW_ALL_ORDERS;
    }

    public FilterSettings getFilterSettings() {
        return filterSettings;
    }

    /** The filter an orders table goes back to when its filter is closed. */
    public static class FilterSettings {
        /** The orders an orders table shows when its filter is closed: all of them. */
        public belvalio.ShowOrderType getDefaultFilter() {
            return belvalio.ShowOrderType.SHOW_ALL_ORDERS;
        }
    }
}
