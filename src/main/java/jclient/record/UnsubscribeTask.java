/*
 * Runnable that unsubscribes its stored symbol list by calling
 * SubscriptionManager.updateSubscriptions with false.
 */
package jclient.record;

import java.util.List;

class UnsubscribeTask implements Runnable {
    
    final List symbols;
    
    final SubscriptionManager owner;
    
    UnsubscribeTask(SubscriptionManager owner_, List symbols_) {
        owner = owner_;
        symbols = symbols_;
    }
    
    @Override
    public void run() {
        SubscriptionManager.updateSubscriptions(owner, symbols, false);
    }
    
}
