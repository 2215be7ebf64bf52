/*
 * A TradingTab subclass that only forwards the context, initial bounds and title to its
 * superclass.
 */
package jclient;

import trader.common.FrameBounds;
import trader.tab.TradingTab;

public class ManagedTab extends TradingTab {
    public ManagedTab(AppContext app, FrameBounds initialSize, String title) {
        super(app, initialSize, title);
    }
}
