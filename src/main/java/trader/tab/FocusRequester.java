/*
 * Runnable that gives keyboard focus to the account's focus component. It acts only if a focus
 * component is set and the given tab is still the active window when it runs.
 */
package trader.tab;

import jclient.AccountInfo;
import jclient.AppContext;

class FocusRequester implements Runnable {
    final AccountInfo account;

    final TradingTab tab;

    FocusRequester(TradingTab tradingTab, AccountInfo accountInfo) {
        this.tab = tradingTab;
        this.account = accountInfo;
    }

    public void run() {
        if (this.account.getFocusComponent() != null && AppContext.getActiveWindow() == this.tab) {
            this.account.getFocusComponent().requestFocus();
        }
    }
}
