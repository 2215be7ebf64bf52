package trader.quotematrix;

import trader.tab.TabEventListener;
import trader.tab.TabItem;

/**
 * Responds to TabEventListener events.
 */
class QuoteMatrixTabListener implements TabEventListener {
    final QuoteMatrixWindowFactory owner;
    final QuoteMatrixTab tab;

    QuoteMatrixTabListener(QuoteMatrixWindowFactory parent, QuoteMatrixTab tab) {
        this.owner = parent;
        this.tab = tab;
    }

/**
 * Signals that the tab is ready. Instructs the tab to set up its own window.
 */
    public void onTabReady(TabItem tab) {
        // Acts on the tab given at construction and ignores the TabItem argument.
        this.tab.onTabableReady();
    }

/**
 * Not used.
 */
    public void onTitleChanged(String newTitle) {
        // ignored
    }
}
