package talrenex;

import jfix.OrderType;

import jsecdef.ListingInfo;

/** The contract fields of an order that its description is built from. */
public interface OrderSpec {
    String expiryDate();

    String expiryMonth();

    OrderType secType();

    double strike();

    char right();

    String issuer();

    String multiplier();

    String groupName();

    ListingInfo listing();

    int secTypeCode();
}
