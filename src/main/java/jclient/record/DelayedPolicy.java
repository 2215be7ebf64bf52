package jclient.record;

import solleza.IHmdsDataClient.DelayedState;

import jclient.Contract2;

/**
 * Adapts market data subscription logic to a delayed data strategy.
 */
public interface DelayedPolicy {

    /**
     * Should return whether delayed data is allowed for the given
     * security.
     */
    boolean isDelayedFor(Contract2 contract);
    
    /**
     * Should return the state of delayed data support.
     */
    DelayedState getDelayedState();
    
    /**
     * Should return whether delayed data is enabled by default.
     */
    boolean isDelayedEnabled();
    
    /**
     * The default reports delayed data as not supported and never allows it.
     */
    DelayedPolicy DEFAULT_POLICY = new NotSupportedPolicy();
    
}
