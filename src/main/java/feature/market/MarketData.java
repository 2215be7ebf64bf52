/*
 * An empty class; the size displays here read jclient.MarketData instead of it.
 */
package feature.market;

public class MarketData {
}
