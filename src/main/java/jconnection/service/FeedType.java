package jconnection.service;

/**
 * The feed a route request asks for.
 */
public enum FeedType {
    MARKET_DATA,
    HISTORICAL
}
