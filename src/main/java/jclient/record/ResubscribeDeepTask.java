/*
 * Runs for one contract after its deep desubscription is reported. It removes the deep record's
 * callback and then applies the deep record's subscription.
 */
package jclient.record;

import jclient.Contract2;

import jutils.StringUtils;

/**
 * Implements deep data re-subscription for one contract.
 */
class ResubscribeDeepTask implements Runnable {
    
    final Contract2 security;
    
    final DeepDesubscribeListener listener;
    
    ResubscribeDeepTask(DeepDesubscribeListener listener_,
            Contract2 contract) {
        listener = listener_;
        security = contract;
    }
    
    @Override
    public void run() {
        
        // The callback is cleared before applySubscription, so further deep events stop reaching
        // DeepDesubscribeListener and cannot schedule another run.
        security.getDeepRecord().setCallback((DataCallback) null);
        security.getDeepRecord().applySubscription();
        
        StringUtils.log("Reset deep data "
                + "subscription - subscribe again for "
                + security.getDisplayName());
    }
}
