/*
 * Defines a yes/no test over a MarketData record, with four shared instances that check the ready,
 * live or valid state, or refuse every record.
 */
package jclient.record;

import jclient.MarketData;

public interface AccessCheck {
    
    boolean test(MarketData data_);
    
    AccessCheck CHECK_READY = new ReadyCheck();
    AccessCheck CHECK_LIVE = new LiveCheck(); 
    AccessCheck CHECK_NEVER = new CheckNever();
    AccessCheck CHECK_VALID = new ValidCheck();

}
