/*
 * Switches frozen market data off or on for every contract in the owner's contract store.
 * Contracts whose market data is disabled are skipped in both directions. Disabling and enabling
 * take different paths: disabling also refreshes subscriptions, while enabling only turns frozen
 * mode on where the contract permits it.
 */
package jclient.record;

import java.util.Iterator;
import java.util.List;

import jclient.Contract2;

import jutils.StringUtils;

class FrozenDataToggleTask implements Runnable {
    
    final boolean enable;
    
    final SubscriptionManager owner;
    
    FrozenDataToggleTask(SubscriptionManager owner_, boolean enable_) {
        owner = owner_;
        enable = enable_;
    }
    
    /**
     * Turns frozen market data subscription off or on for all
     * known contracts.
     */
    @Override
    public void run() {
        
        List list = SubscriptionManager.getContext(owner)
            .getContractStore().getContracts();
        
        // When disabling, the frozen flag is cleared where it is set, and updateSubscription then
        // runs for every enabled contract, including those that were not frozen; the early return
        // keeps the enabling loop from running.
        if (!enable) {
            
            StringUtils.log("Disable frozen market data subscription");
            
            for (Iterator it = list.iterator(); it.hasNext(); ) {
                Contract2 contract = (Contract2) it.next();
                
                if (contract.getMarketData().isEnabled()) {
                    
                    if (contract.getMarketData().isFrozen()) {

                        contract.getMarketData().setFrozen(false);
                    }
                    contract.getMarketData().updateSubscription();
                }
            }
            return;
        } else {
            StringUtils.log("Allow frozen market data subscription");
        }
        // When enabling, enableFrozen is called only on enabled contracts that report
        // canUseFrozen; this loop makes no separate updateSubscription call.
        for (Iterator it = list.iterator(); it.hasNext(); ) {
            Contract2 contract = (Contract2) it.next();
            
            if (contract.getMarketData().isEnabled()) {
                
                if (contract.getMarketData().canUseFrozen()) {
                    
                    contract.getMarketData().enableFrozen();
                }
            }
        }
    }
    
}
