/*
 * Runnable that passes its stored added and removed symbol lists together to the owner's
 * subscriber in a single update call.
 */
package jclient.record;

import java.util.List;

class SubscribeSymbolsTask implements Runnable {
    
    final List added;
    
    final List removed;
    
    final SubscriptionManager owner;
    
    SubscribeSymbolsTask(SubscriptionManager owner_, List added_,
            List removed_) {
        owner = owner_;
        added = added_;
        removed = removed_;
    }
    
    @Override
    public void run() {
        SubscriptionManager.getSubscriber(owner).update(added, removed);
    }
    
}
