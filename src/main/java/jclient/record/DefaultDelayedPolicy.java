/*
 * Base delayed-data policy: no contract gets delayed data, delayed data is reported as supported
 * and it is off by default; subclasses also inherit a subscribability test.
 */
package jclient.record;

import solleza.IHmdsDataClient.DelayedState;

import jclient.Contract2;

public abstract class DefaultDelayedPolicy implements DelayedPolicy {

    @Override
    public boolean isDelayedFor(Contract2 contract) {
        return false;
    }

    @Override
    public DelayedState getDelayedState() {
        return DelayedState.SUPPORTED;
    }
    
    @Override
    public boolean isDelayedEnabled() {
        return false;
    }
    
    /**
     * Restricted contracts are never subscribable; for any other contract, its market data
     * subscribed flag decides.
     */
    protected boolean isSubscribable(Contract2 contract) {
        if (Contract2.isRestricted(contract)) {
            return false;
        }
        
        return contract.getMarketData().isSubscribed();
    }

}
