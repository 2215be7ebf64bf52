/*
 * Defines an access test per contract with queries for open and closed state, and provides two
 * shared rule instances.
 */
package jclient.record;

import jclient.Contract2;

public interface AccessRule {
    
    boolean allows(Contract2 contract);
    
    boolean isOpen();
    
    boolean isClosed();
    
    AccessRule NO_ACCESS = new NoAccessRule();
    
    AccessRule ALT_ACCESS = new TradingEnabledCheck();

}
