/*
 * Builds the lookup key from five values fixed at construction and compares keys field by field;
 * the four-argument constructor delegates with the group set to -1.
 */
package jconnection.service;

import java.util.Objects;

import jfix.OrderType;

/**
 * The key a route is looked up by: exchange, market group (-1 for none), security type, currency
 * and feed. Equal keys find the same route.
 */
public class RouteRequest {
    private final String exchange;
    private final int group;
    private final OrderType secType;
    private final String currency;
    private final FeedType feedType;

    public RouteRequest(String exchange, int group, OrderType secType, String currency, FeedType feedType) {
        this.exchange = exchange;
        this.group = group;
        this.secType = secType;
        this.currency = currency;
        this.feedType = feedType;
    }

    public RouteRequest(String exchange, OrderType secType, String currency, FeedType feedType) {
        this(exchange, -1, secType, currency, feedType);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof RouteRequest))
            return false;
        RouteRequest r = (RouteRequest) other;
        // Null fields compare equal to null through Objects.equals; the int group and the enum
        // feedType compare directly.
        return group == r.group && feedType == r.feedType && Objects.equals(secType, r.secType)
                && Objects.equals(exchange, r.exchange) && Objects.equals(currency, r.currency);
    }

    @Override
    public int hashCode() {
        // The hash comes from the slash-joined text, so a request for exchange "X", no group,
        // currency "USD" and MARKET_DATA hashes "X/-1/<secType>/USD/MARKET_DATA".
        return toString().hashCode();
    }

    @Override
    public String toString() {
        return exchange + "/" + group + "/" + secType + "/" + currency + "/" + feedType;
    }
}
