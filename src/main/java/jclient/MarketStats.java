/*
 * Mutable snapshot of market values: eight prices, bid, ask and last sizes, a total size and
 * trade, open, buy and sell counters, each with a plain getter and setter. Prices start at
 * Double.MAX_VALUE, bid and ask sizes at -1 and every other number at 0. Readers must test prices
 * against Double.MAX_VALUE, not zero, to tell a missing price from a stored one. reset puts all
 * fields back to these starting values, so one instance can be reused.
 */
package jclient;

public class MarketStats {
	/**
	 * Shared instance built with the starting values; the setters still work on it, so any write
	 * to it is seen by every caller that uses EMPTY.
	 */
	public static final MarketStats EMPTY = new MarketStats();
	/**
	 * Here and in the seven other price fields, Double.MAX_VALUE means no price has been stored,
	 * so 0.0 remains a valid stored price.
	 */
	private double bidPrice = Double.MAX_VALUE;

	private double askPrice = Double.MAX_VALUE;

	private double lastPrice = Double.MAX_VALUE;

	private double openPrice = Double.MAX_VALUE;

	private double closePrice = Double.MAX_VALUE;

	private double highPrice = Double.MAX_VALUE;

	private double lowPrice = Double.MAX_VALUE;
	private double settlePrice = Double.MAX_VALUE;
	private int totalSize;
	private int tradeCount;
	private int openCount;
	private int buyCount;
	private int sellCount;
	/**
	 * Bid and ask sizes start at -1, unlike the other counts, so a stored size of 0 can be told
	 * apart from no size at all.
	 */
	private int bidSize = -1;
	private int askSize = -1;

	private int lastSize;

	public double getBidPrice() {
		return this.bidPrice;
	}

	public double getAskPrice() {
		return this.askPrice;
	}

	public double getLastPrice() {
		return this.lastPrice;
	}

	public double getOpenPrice() {
		return this.openPrice;
	}

	public double getClosePrice() {
		return this.closePrice;
	}

	public double getHighPrice() {
		return this.highPrice;
	}

	public double getLowPrice() {
		return this.lowPrice;
	}

	public double getSettlePrice() {
		return this.settlePrice;
	}

	public int getTotalSize() {
		return this.totalSize;
	}

	public int getTradeCount() {
		return this.tradeCount;
	}

	public int getSellCount() {
		return this.sellCount;
	}

	public int getBidSize() {
		return this.bidSize;
	}

	public int getAskSize() {
		return this.askSize;
	}

	public int getLastSize() {
		return this.lastSize;
	}

	public int getBuyCount() {
		return this.buyCount;
	}

	public int getOpenCount() {
		return this.openCount;
	}

	public void setBidPrice(double value) {
		this.bidPrice = value;
	}

	public void setAskPrice(double value) {
		this.askPrice = value;
	}

	public void setLastPrice(double value) {
		this.lastPrice = value;
	}

	public void setOpenPrice(double value) {
		this.openPrice = value;
	}

	public void setClosePrice(double value) {
		this.closePrice = value;
	}

	public void setHighPrice(double value) {
		this.highPrice = value;
	}

	public void setLowPrice(double value) {
		this.lowPrice = value;
	}

	public void setSettlePrice(double value) {
		this.settlePrice = value;
	}

	public void setTotalSize(int value) {
		this.totalSize = value;
	}

	public void setTradeCount(int value) {
		this.tradeCount = value;
	}

	public void setSellCount(int value) {
		this.sellCount = value;
	}

	public void setBidSize(int value) {
		this.bidSize = value;
	}

	public void setAskSize(int value) {
		this.askSize = value;
	}

	public void setLastSize(int value) {
		this.lastSize = value;
	}

	public void setBuyCount(int value) {
		this.buyCount = value;
	}

	public void setOpenCount(int value) {
		this.openCount = value;
	}

	/**
	 * Restores exactly the values of the field initialisers, so a reset instance matches a new
	 * one; a new field needs the same starting value in both places.
	 */
	public void reset() {
		// Double.MAX_VALUE is the unset marker.
		this.bidPrice = Double.MAX_VALUE;
		this.askPrice = Double.MAX_VALUE;
		this.lastPrice = Double.MAX_VALUE;
		this.openPrice = Double.MAX_VALUE;
		this.closePrice = Double.MAX_VALUE;
		this.highPrice = Double.MAX_VALUE;
		this.settlePrice = Double.MAX_VALUE;
		this.lowPrice = Double.MAX_VALUE;
		this.totalSize = 0;
		this.tradeCount = 0;
		this.sellCount = 0;
		this.bidSize = -1;
		this.askSize = -1;
		this.lastSize = 0;
		this.buyCount = 0;
		this.openCount = 0;
	}
}
