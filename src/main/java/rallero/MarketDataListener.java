/*
 * Callback contract for one market data consumer: quote, time and size updates, direct mark, bid
 * and ask price setters, and a merge of added and removed delta collections.
 */
package rallero;

import java.util.Collection;

public interface MarketDataListener {
	public double getLastPrice();
	public void updateQuote(double bidPrice, double askPrice, int askSize, double lastPrice,
			double bidSize, double prevClose, int flags);

	public void updateTime(long time, boolean changed);
	public void updateSize(double price, int size, PriceSizeChange change,
			int tickType);

	public void setMarkPrice(double price);
	public void setBidPrice(double price);
	public void setAskPrice(double price);

	/**
	 * Returns a boolean result for the merge of the two delta collections.
	 */
	public boolean mergeDeltas(Collection added, Collection removed);
	
}
