/*
 * Resets top and full market data subscriptions. It gathers enabled contracts that have either
 * kind of subscription, clears both flags and attaches one shared ResubscribeListener to each.
 * When a desubscription event arrives, that listener schedules a ResubscribeDataTask. Finally the
 * context's update monitor is deactivated.
 */
package jclient.record;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import jclient.Contract2;

import jutils.StringUtils;

class ResetSubscriptionTask implements Runnable {
    
    final SubscriptionManager owner;
    
    ResetSubscriptionTask(SubscriptionManager owner_) {
        owner = owner_;
    }
    
    /**
     * Desubscribes market data of all subscribed contracts; each is
     * subscribed again once its desubscription is reported.
     */
    @Override
    public void run() {
        
        StringUtils.log("Reset market data "
                + "subscription");
        
        Set set = new HashSet();
        for (Iterator it = SubscriptionManager.getContext(owner)
            .getContractStore().getContracts().iterator(); it
            .hasNext();) {
            Contract2 contract = (Contract2) it.next();
            
            // The contract must be enabled, and either the full or the top subscription flag is
            // enough to select it.
            if (contract.getMarketData().isEnabled()
                    && (contract.getMarketData().isFullSubscribed()
                    || contract.getMarketData().isSubscribed())) {
                
                set.add(contract);
            }
        }
        
        ResubscribeListener listener = new ResubscribeListener(this);
        
        for (Iterator it = set.iterator(); it
                .hasNext();) {
            Contract2 contract = (Contract2) it.next();
            
            StringUtils.log("Reset data "
                    + "subscription - desubscribe: "
                    + contract.getDisplayName());
            
            // Both flags are cleared even if only one was set; unlike the deep reset, this loop
            // makes no explicit apply call.
            contract.getMarketData().setSubscribed(false);
            contract.getMarketData().setFullSubscribed(false);
            contract.getMarketData().setRecordListener(listener);
        }
        
        // The update monitor is deactivated once, after every selected contract has been
        // processed.
        SubscriptionManager.getContext(owner).getUpdateMonitor().setActive(false);
    }
}
