/*
 * Resets deep data subscriptions. It gathers contracts whose deep record exists, is subscribed and
 * is active, then for each one clears the subscribed flag and applies the subscription. One
 * DeepDesubscribeListener is shared by all of them, and it schedules a ResubscribeDeepTask once
 * each desubscription is reported.
 */
package jclient.record;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import jclient.Contract2;

import jutils.StringUtils;

class ResetDeepSubscriptionTask implements Runnable {
    
    final SubscriptionManager owner;
    
    ResetDeepSubscriptionTask(SubscriptionManager owner_) {
        owner = owner_;
    }
    
    @Override
    public void run() {
        
        StringUtils.log("Reset deep data "
                + "subscription");
        
        // The contracts are gathered first, so the desubscribe loop works on a set fixed before
        // any subscribed flag changes.
        Set set = new HashSet();
        for (Iterator it = SubscriptionManager.getContext(owner)
            .getContractStore().getContracts().iterator(); it
            .hasNext();) {
            Contract2 contract = (Contract2) it.next();
            
            // Because && short-circuits, getDeepRecord is only called on contracts for which
            // hasDeepData is true.
            if (contract.hasDeepData()
                    && contract.getDeepRecord().isSubscribed()
                    && contract.getDeepRecord().isActive()) {
                
                set.add(contract);
            }
        }
        
        DeepDesubscribeListener listener 
            = new DeepDesubscribeListener(this);
        
        for (Iterator it = set.iterator(); it
                .hasNext();) {
            Contract2 contract = (Contract2) it.next();
            
            StringUtils.log("Reset deep data "
                    + "subscription - desubscribe: "
                    + contract.getDisplayName());
            
            // The callback is set before applySubscription so the listener is already attached
            // when the desubscription is reported.
            contract.getDeepRecord().setSubscribed(false);
            contract.getDeepRecord().setCallback(listener);
            contract.getDeepRecord().applySubscription();
        }
    }
    
}
