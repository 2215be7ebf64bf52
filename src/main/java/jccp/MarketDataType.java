/*
 * The five kinds of market data that a DeepDataMessage carries.
 */
package jccp;

public enum MarketDataType {
    TOP, DELAYED_TOP, FROZEN_TOP, CONSOLIDATED_TOP, DEEP
}
