package trader.tab;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Any change in the tab pane selection marks this tab as active.
 */
class TabChangeListener implements ChangeListener {
    final TradingTab tab;

    TabChangeListener(TradingTab tradingTab) {
        this.tab = tradingTab;
    }

    public void stateChanged(ChangeEvent changeEvent) {
        this.tab.setActive(true);
    }
}
