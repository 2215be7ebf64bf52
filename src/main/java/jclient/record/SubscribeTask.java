/*
 * Runnable that subscribes its stored symbol list by calling
 * SubscriptionManager.updateSubscriptions with true when run.
 */
package jclient.record;

import java.util.List;

class SubscribeTask implements Runnable {
    
    final List symbols;
    
    final SubscriptionManager owner;
    
    SubscribeTask(SubscriptionManager owner_, List symbols_) {
        owner = owner_;
        symbols = symbols_;
    }
    
    @Override
    public void run() {
        SubscriptionManager.updateSubscriptions(owner, symbols, true);
    }
    
}
