package jconnection.service;

/**
 * The kind of data a service connection carries; NONE stands for any.
 */
public enum ServiceType {
    NONE,
    MARKET_DATA,
    HISTORICAL_DATA,
    SCANNER
}
