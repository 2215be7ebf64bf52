package jclient;

import feature.clearing.ClearingRules;

/** Which symbols the session may trade: all but the restricted ones of the clearing rules. */
public class TradingPermissions {
    /** The order's type and whether it is a firm order are not read: the restriction is by symbol. */
    public boolean isPermitted(String symbol, Object type, boolean firm) {
        return symbol == null || !ClearingRules.isRestrictedSymbol(symbol);
    }
}
