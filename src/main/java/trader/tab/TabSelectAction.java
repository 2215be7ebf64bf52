/*
 * Action that selects the tab's linked account in the context's page list when one exists.
 * Otherwise it opens the item at the tab pane's currently selected index.
 */
package trader.tab;

import java.awt.event.ActionEvent;

import trader.action.TraderAction;

class TabSelectAction extends TraderAction {
    final TradingTab tab;

    TabSelectAction(TradingTab tradingTab, String actionName) {
        super(actionName);
        this.tab = tradingTab;
    }

    @Override
    public void perform(ActionEvent actionEvent) {
        int retVal = TabItem.flag;

        if (retVal == 0 && TradingTab.hasLinkedAccount(this.tab)) {
            this.tab.context.getPageList().select(TradingTab.getLinkedAccount(this.tab));
            return;
        }
        this.tab.openItem(this.tab.getItemAt(TradingTab.getTabPane(this.tab).getSelectedIndex()));
    }
}
