/*
 * Delivers a finished account load by calling the registered callbacks with the account name and
 * the cached account list. Each callback gets the list with or without the Core id, as its
 * listener entry asked.
 */
package jalrotor.models;

import java.util.Iterator;

class NotifyListenersTask implements Runnable {
    NotifyListenersTask(AccountCache owner, String accountName) {
        this.owner = owner;
        this.accountName = accountName;
    }
    
    public void run() {
        for (Iterator it = AccountCache.listenersOf(owner).iterator(); it.hasNext(); ) {
            ListenerEntry listener = (ListenerEntry) it.next();
            ListenerEntry.callbackOf(listener)
                    .onLoaded(accountName, owner.getAccounts(ListenerEntry.includeCoreOf(listener)));
            if (ModelConfig.guard)
                break;
        }
    }

    final String accountName;
    final AccountCache owner;
}
