/*
 * Applies contract set changes for a SubscriptionManager. Obsolete contracts are removed through
 * the manager, kept contracts are refreshed on the data panel's subscriber, and removed contracts
 * are taken off that subscriber.
 */
package jclient.record;

import java.util.Set;

class ContractSetDispatcher implements SetDispatcher {
    
    final SubscriptionManager owner;
    
    ContractSetDispatcher(SubscriptionManager owner) {
        this.owner = owner;
    }

    @Override
    public void dispatchUpdate(Set obsolete, Set kept, Set removed) {
        
        // Obsolete contracts are handled by the manager before the subscriber sees the kept and
        // removed sets.
        SubscriptionManager.removeContracts(owner, obsolete);
        
        SubscriptionManager.getContext(owner).getMainFrame()
            .getDataPanel().getSubscriber().refresh(kept);
        
        SubscriptionManager.getContext(owner).getMainFrame()
            .getDataPanel().getSubscriber().remove(removed);
    }

    @Override
    public void dispatchRemove(Set removed) {
        SubscriptionManager.getContext(owner).getMainFrame()
            .getDataPanel().getSubscriber().remove(removed);
    }
    
}
