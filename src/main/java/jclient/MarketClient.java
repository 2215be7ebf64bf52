/*
 * Has no fields or methods, so its instances carry no state or behavior.
 */
package jclient;

public class MarketClient {
}
