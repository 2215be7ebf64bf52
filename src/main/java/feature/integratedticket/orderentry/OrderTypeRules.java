package feature.integratedticket.orderentry;

import jfix.OrderType;

/** Which orders a security type allows. */
public class OrderTypeRules {

    /** A market order is allowed for a security type that can be traded. */
    public static boolean allowsMarket(OrderType secType) {
        return secType != null && secType.isTradable();
    }
}
