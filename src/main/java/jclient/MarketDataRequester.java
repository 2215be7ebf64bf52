/*
 * Declares a public class with no fields or methods of its own.
 */
package jclient;

import jfix.ArConidExchangePair;

public class MarketDataRequester {

}
