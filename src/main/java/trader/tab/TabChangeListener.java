package trader.tab;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Any change in the tab pane selection marks this tab as active.
 * The item left hears that it is no longer selected, the item shown that it is.
 */
class TabChangeListener implements ChangeListener {
    final TradingTab tab;
    private TabItem selected;

    TabChangeListener(TradingTab tradingTab) {
        this.tab = tradingTab;
    }

    public void stateChanged(ChangeEvent changeEvent) {
        this.tab.setActive(true);
        TabItem item = this.tab.getSelectedItem();
        if (item != selected) {
            if (selected != null)
                selected.onSelected(false);
            selected = item;
            if (item != null)
                item.onSelected(true);
        }
    }
}
