/*
 * Runs for one contract after its desubscription is reported. It clears the contract's top and
 * full data, detaches the listener and calls subscribe.
 */
package jclient.record;

import jclient.Contract2;

import jutils.StringUtils;

/**
 * Implements market data re-subscription for one contract.
 */
class ResubscribeDataTask implements Runnable {
    
    final Contract2 security;
    
    final ResubscribeListener listener;
    
    ResubscribeDataTask(ResubscribeListener listener_,
            Contract2 contract) {
        listener = listener_;
        security = contract;
    }
    
    @Override
    public void run() {
        
        security.getMarketData().clearTopData();
        security.getMarketData().clearFullData();
        // The listener is cleared before subscribe, so later events no longer reach
        // ResubscribeListener, which would otherwise schedule this task again.
        security.getMarketData().setRecordListener((FeedCallback) null);
        security.getMarketData().subscribe();
        
        StringUtils.log("Reset data "
                + "subscription - subscribe again for "
                + security.getDisplayName());
    }
}
