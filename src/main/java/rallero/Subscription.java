/*
 * Describes a subscription that reports whether it is active and which market data type it
 * delivers.
 */
package rallero;

import jccp.MarketDataType;

public interface Subscription
{
	boolean isActive();
	MarketDataType getTickType();
}
