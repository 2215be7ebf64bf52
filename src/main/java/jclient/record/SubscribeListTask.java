/*
 * Runnable that subscribes its stored symbol list by calling
 * SubscriptionManager.updateSubscriptions with true, in the same way SubscribeTask does.
 */
package jclient.record;

import java.util.List;

class SubscribeListTask implements Runnable {
    
    final List symbols;
    
    final SubscriptionManager owner;
    
    SubscribeListTask(SubscriptionManager owner_, List symbols_) {
        owner = owner_;
        symbols = symbols_;
    }
    
    @Override
    public void run() {
        SubscriptionManager.updateSubscriptions(owner, symbols, true);
    }
    
}
