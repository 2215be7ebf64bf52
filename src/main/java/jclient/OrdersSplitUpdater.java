package jclient;

import veldaren.PersistentSplitPane;

/** After the orders split is in place, it gets its saved divider again and the tab is laid out. */
class OrdersSplitUpdater implements Runnable {
    final TickerTab owner;

    OrdersSplitUpdater(TickerTab owner) {
        this.owner = owner;
    }

    public void run() {
        PersistentSplitPane split = TickerTab.getOrdersSplit(owner);
        if (split != null)
            split.restoreDivider();
        owner.updateLayout(false);
    }
}
