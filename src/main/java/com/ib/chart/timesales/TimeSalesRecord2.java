/*
 * Holds one time-and-sales row: a final timestamp and before flag set at construction, plus bid,
 * ask, trade, bound, size and time fields filled through setters. The guards test price pairs with
 * StringUtils.isValid and size or time pairs for being non-zero, and each comparison method runs
 * its guard first, returning false if it fails, before comparing the pair. The guarded methods
 * read the shared static sentinelFlag once; with it false they behave as noted on each, and with
 * it true each comparison's result reduces to its guard.
 */
package com.ib.chart.timesales;

import solleza.calculators.PricePoint;

import jutils.StringUtils;

public class TimeSalesRecord2 implements PricePoint {
	private final long timestamp;
	private final boolean before;
	private double bidPrice;
	private double prevBidPrice;
	private long bidSize;
	private long askSize;
	private boolean tradeFlag;
	private double maxBid;
	private double minBid;
	private long firstTime;
	private long lastTime;
	private double maxAsk;
	private double minAsk;
	private long firstSize;
	private long lastSize;
	private int count;
	private String symbol;
	private double tradePrice;
	private double referencePrice;
	private boolean enabled;
	private boolean active;
	private boolean marked;
	private long currentTime;
	private double upperBound;
	private double lowerBound;

	/**
	 * Prices and bounds start at Double.MAX_VALUE, sizes, times and count at 0; tradeFlag and
	 * marked start false, enabled and active true. currentTime starts equal to timestamp but,
	 * unlike timestamp, can later be changed.
	 */
	public TimeSalesRecord2(long timestamp, long lastTimeSentinel) {
		this.bidPrice = Double.MAX_VALUE;
		this.prevBidPrice = Double.MAX_VALUE;
		this.bidSize = 0L;
		this.askSize = 0L;
		this.maxBid = Double.MAX_VALUE;
		this.minBid = Double.MAX_VALUE;
		this.firstTime = 0L;
		this.lastTime = 0L;
		this.maxAsk = Double.MAX_VALUE;
		this.minAsk = Double.MAX_VALUE;
		this.firstSize = 0L;
		this.lastSize = 0L;
		this.count = 0;
		this.tradePrice = Double.MAX_VALUE;
		this.referencePrice = Double.MAX_VALUE;
		this.enabled = true;
		this.active = true;
		this.upperBound = Double.MAX_VALUE;
		this.lowerBound = Double.MAX_VALUE;
		this.timestamp = timestamp;
		this.currentTime = timestamp;
		// before is fixed here, so every later reader gets the same answer for this record; a
		// different limit needs a new record.
		this.before = isEarlier(timestamp, lastTimeSentinel);
	}

	/**
	 * Same value as getTimestamp and getBaseTimestamp; all three read the final timestamp, not
	 * currentTime.
	 */
	public long getTimeKey() {
		return this.getTimestamp();
	}

	/**
	 * True only when both maxBid and maxAsk pass isValid; maxAsk is not checked once maxBid fails,
	 * and with sentinelFlag true only maxBid is tested.
	 */
	public boolean hasMaxPrices() {
		boolean sentinel = sentinelFlag;
		boolean valid = false;
		valid = this.hasMaxBid();
		if (!sentinel) {
			if (!valid) {
				return false;
			}
			valid = this.hasMaxAsk();
		}
		if (!sentinel) {
			if (valid) {
				return true;
			}
			valid = false;
		}
		return valid;
	}

	/**
	 * Plain pass-throughs to getMaxBid and getMaxAsk.
	 */
	public double getMaxBidAlias() {
		return getMaxBid();
	}

	public double getMaxAskAlias() {
		return getMaxAsk();
	}

	/**
	 * Maps the three-way comparison to a bit: with sentinelFlag false, -1 becomes 1 and 0 or 1
	 * become 0, so isEarlier(5, 10) is true and isEarlier(10, 10) false. With it true, the raw
	 * value is tested with & 1, which is true for both -1 and 1, so any unequal pair gives true.
	 */
	public static boolean isEarlier(long timestamp, long limit) {
		int comparison = timestamp < limit ? -1 : (timestamp == limit ? 0 : 1);
		if (!sentinelFlag) {
			comparison = comparison < 0 ? 1 : 0;
		}
		return (comparison & 1) != 0;
	}

	public boolean hasBidPrice() {
		return StringUtils.isValid(bidPrice);
	}

	public boolean hasMaxBid() {
		return StringUtils.isValid(maxBid);
	}

	public boolean hasMaxAsk() {
		return StringUtils.isValid(maxAsk);
	}

	/**
	 * Guard for isBidRisen and isBidFell: bidPrice and then prevBidPrice must both pass
	 * StringUtils.isValid.
	 */
	private boolean hasBidAndPrev() {
		boolean sentinel = sentinelFlag;
		boolean valid = false;
		valid = StringUtils.isValid(bidPrice);
		if (!sentinel) {
			if (!valid) {
				return false;
			}
			valid = StringUtils.isValid(prevBidPrice);
		}
		if (!sentinel) {
			if (valid) {
				return true;
			}
			valid = false;
		}
		return valid;
	}

	/**
	 * Guard for isMaxBidRisen and isMinBidFell, requiring maxBid and minBid to pass isValid.
	 */
	private boolean hasMaxBidAndMin() {
		boolean sentinel = sentinelFlag;
		boolean valid = false;
		valid = StringUtils.isValid(maxBid);
		if (!sentinel) {
			if (!valid) {
				return false;
			}
			valid = StringUtils.isValid(minBid);
		}
		if (!sentinel) {
			if (valid) {
				return true;
			}
			valid = false;
		}
		return valid;
	}

	/**
	 * Guard for isMaxAskRisen and isMinAskFell, on maxAsk and minAsk.
	 */
	private boolean hasMaxAskAndMin() {
		boolean sentinel = sentinelFlag;
		boolean valid = false;
		valid = StringUtils.isValid(maxAsk);
		if (!sentinel) {
			if (!valid) {
				return false;
			}
			valid = StringUtils.isValid(minAsk);
		}
		if (!sentinel) {
			if (valid) {
				return true;
			}
			valid = false;
		}
		return valid;
	}

	/**
	 * True when bidPrice minus prevBidPrice is at least threshold, equality included. Example: bid
	 * 10.5 and previous 10.0 with threshold 0.5 give a difference of 0.5, comparison 0, so true;
	 * threshold 0.6 gives -1 and false. The test is an exact double comparison, so rounding in the
	 * subtraction can move a borderline case.
	 */
	public boolean isBidRisen(double threshold) {
		boolean sentinel = sentinelFlag;
		int comparison = 0;
		comparison = this.hasBidAndPrev() ? 1 : 0;
		if (!sentinel) {
			if (comparison == 0) {
				return false;
			}
			double diff = bidPrice - prevBidPrice;
			comparison = diff > threshold ? 1 : (diff == threshold ? 0 : -1);
		}
		if (sentinel) {
			return comparison != 0;
		}
		return comparison >= 0;
	}

	/**
	 * Same rule on maxBid minus minBid: 12 and 11 with threshold 1 give true, with threshold 1.5
	 * false.
	 */
	public boolean isMaxBidRisen(double threshold) {
		boolean sentinel = sentinelFlag;
		int comparison = 0;
		comparison = this.hasMaxBidAndMin() ? 1 : 0;
		if (!sentinel) {
			if (comparison == 0) {
				return false;
			}
			double diff = maxBid - minBid;
			comparison = diff > threshold ? 1 : (diff == threshold ? 0 : -1);
		}
		if (sentinel) {
			return comparison != 0;
		}
		return comparison >= 0;
	}

	/**
	 * Same rule on maxAsk minus minAsk.
	 */
	public boolean isMaxAskRisen(double threshold) {
		boolean sentinel = sentinelFlag;
		int comparison = 0;
		comparison = this.hasMaxAskAndMin() ? 1 : 0;
		if (!sentinel) {
			if (comparison == 0) {
				return false;
			}
			double diff = maxAsk - minAsk;
			comparison = diff > threshold ? 1 : (diff == threshold ? 0 : -1);
		}
		if (sentinel) {
			return comparison != 0;
		}
		return comparison >= 0;
	}

	/**
	 * Guard for isTradeAboveReference and isTradeBelowReference on tradePrice and referencePrice.
	 */
	private boolean hasTradeAndRef() {
		boolean sentinel = sentinelFlag;
		boolean valid = false;
		valid = StringUtils.isValid(tradePrice);
		if (!sentinel) {
			if (!valid) {
				return false;
			}
			valid = StringUtils.isValid(referencePrice);
		}
		if (!sentinel) {
			if (valid) {
				return true;
			}
			valid = false;
		}
		return valid;
	}

	/**
	 * Strict test: equal trade and reference prices give comparison 0 and false, whereas the
	 * threshold checks accept equality.
	 */
	public boolean isTradeAboveReference() {
		boolean sentinel = sentinelFlag;
		int comparison = 0;
		comparison = this.hasTradeAndRef() ? 1 : 0;
		if (!sentinel) {
			if (comparison == 0) {
				return false;
			}
			comparison = tradePrice > referencePrice ? 1 : (tradePrice == referencePrice ? 0 : -1);
		}
		if (sentinel) {
			return comparison != 0;
		}
		return comparison > 0;
	}

	/**
	 * Guard for isUpperExceeds and isLowerExceeds on upperBound and lowerBound.
	 */
	private boolean hasUpperAndLower() {
		boolean sentinel = sentinelFlag;
		boolean valid = false;
		valid = StringUtils.isValid(upperBound);
		if (!sentinel) {
			if (!valid) {
				return false;
			}
			valid = StringUtils.isValid(lowerBound);
		}
		if (!sentinel) {
			if (valid) {
				return true;
			}
			valid = false;
		}
		return valid;
	}

	/**
	 * True when upperBound minus lowerBound is at least threshold, e.g. 105 and 100 with threshold
	 * 5 give true.
	 */
	public boolean isUpperExceeds(double threshold) {
		boolean sentinel = sentinelFlag;
		int comparison = 0;
		comparison = this.hasUpperAndLower() ? 1 : 0;
		if (!sentinel) {
			if (comparison == 0) {
				return false;
			}
			double diff = upperBound - lowerBound;
			comparison = diff > threshold ? 1 : (diff == threshold ? 0 : -1);
		}
		if (sentinel) {
			return comparison != 0;
		}
		return comparison >= 0;
	}

	/**
	 * Mirror of isBidRisen with the difference reversed: prevBidPrice minus bidPrice must reach
	 * threshold, so previous 10.0 and bid 9.5 with threshold 0.5 give true.
	 */
	public boolean isBidFell(double threshold) {
		boolean sentinel = sentinelFlag;
		int comparison = 0;
		comparison = this.hasBidAndPrev() ? 1 : 0;
		if (!sentinel) {
			if (comparison == 0) {
				return false;
			}
			double diff = prevBidPrice - bidPrice;
			comparison = diff > threshold ? 1 : (diff == threshold ? 0 : -1);
		}
		if (sentinel) {
			return comparison != 0;
		}
		return comparison >= 0;
	}

	/**
	 * Reverses isMaxBidRisen: minBid minus maxBid must reach threshold, so with minBid below
	 * maxBid the difference is negative and only a threshold at or below it passes, e.g. 11 and 12
	 * with threshold -1 give true.
	 */
	public boolean isMinBidFell(double threshold) {
		boolean sentinel = sentinelFlag;
		int comparison = 0;
		comparison = this.hasMaxBidAndMin() ? 1 : 0;
		if (!sentinel) {
			if (comparison == 0) {
				return false;
			}
			double diff = minBid - maxBid;
			comparison = diff > threshold ? 1 : (diff == threshold ? 0 : -1);
		}
		if (sentinel) {
			return comparison != 0;
		}
		return comparison >= 0;
	}

	/**
	 * Same reversed rule on minAsk minus maxAsk.
	 */
	public boolean isMinAskFell(double threshold) {
		boolean sentinel = sentinelFlag;
		int comparison = 0;
		comparison = this.hasMaxAskAndMin() ? 1 : 0;
		if (!sentinel) {
			if (comparison == 0) {
				return false;
			}
			double diff = minAsk - maxAsk;
			comparison = diff > threshold ? 1 : (diff == threshold ? 0 : -1);
		}
		if (sentinel) {
			return comparison != 0;
		}
		return comparison >= 0;
	}

	/**
	 * Strict mirror of isTradeAboveReference: true only when tradePrice is below referencePrice.
	 */
	public boolean isTradeBelowReference() {
		boolean sentinel = sentinelFlag;
		int comparison = 0;
		comparison = this.hasTradeAndRef() ? 1 : 0;
		if (!sentinel) {
			if (comparison == 0) {
				return false;
			}
			comparison = tradePrice < referencePrice ? -1 : (tradePrice == referencePrice ? 0 : 1);
		}
		if (sentinel) {
			return comparison != 0;
		}
		return comparison < 0;
	}

	/**
	 * Reverses isUpperExceeds: lowerBound minus upperBound must reach threshold.
	 */
	public boolean isLowerExceeds(double threshold) {
		boolean sentinel = sentinelFlag;
		int comparison = 0;
		comparison = this.hasUpperAndLower() ? 1 : 0;
		if (!sentinel) {
			if (comparison == 0) {
				return false;
			}
			double diff = lowerBound - upperBound;
			comparison = diff > threshold ? 1 : (diff == threshold ? 0 : -1);
		}
		if (sentinel) {
			return comparison != 0;
		}
		return comparison >= 0;
	}

	/**
	 * Guard for the size and time comparisons: with sentinelFlag false both values must differ
	 * from zero, a negative value counting as non-zero, so (5, 0) gives false and (-3, 7) true.
	 * With the flag true only the sign of first is tested, since (sign & 1) is 1 for both -1 and
	 * 1.
	 */
	private static boolean areBothNonZero(long first, long second) {
		boolean sentinel = sentinelFlag;
		int sign = 0;
		sign = first < 0L ? -1 : (first == 0L ? 0 : 1);
		if (!sentinel) {
			if (sign == 0) {
				return false;
			}
			sign = second < 0L ? -1 : (second == 0L ? 0 : 1);
		}
		if (sentinel) {
			return (sign & 1) != 0;
		}
		return sign != 0;
	}

	/**
	 * True when both sizes are non-zero and bidSize is strictly greater than askSize; a size of 0,
	 * the constructor default, gives false.
	 */
	public boolean isBidSizeGreater() {
		boolean sentinel = sentinelFlag;
		int comparison = 0;
		comparison = areBothNonZero(bidSize, askSize) ? 1 : 0;
		if (!sentinel) {
			if (comparison == 0) {
				return false;
			}
			comparison = bidSize < askSize ? -1 : (bidSize == askSize ? 0 : 1);
		}
		if (sentinel) {
			return comparison != 0;
		}
		return comparison > 0;
	}

	/**
	 * Compares the firstTime and lastTime fields, not timestamp; true only when both are non-zero
	 * and firstTime is strictly later.
	 */
	public boolean isFirstTimeAfterLast() {
		boolean sentinel = sentinelFlag;
		int comparison = 0;
		comparison = areBothNonZero(firstTime, lastTime) ? 1 : 0;
		if (!sentinel) {
			if (comparison == 0) {
				return false;
			}
			comparison = firstTime < lastTime ? -1 : (firstTime == lastTime ? 0 : 1);
		}
		if (sentinel) {
			return comparison != 0;
		}
		return comparison > 0;
	}

	/**
	 * Strict firstSize over lastSize, with both non-zero.
	 */
	public boolean isFirstSizeGreater() {
		boolean sentinel = sentinelFlag;
		int comparison = 0;
		comparison = areBothNonZero(firstSize, lastSize) ? 1 : 0;
		if (!sentinel) {
			if (comparison == 0) {
				return false;
			}
			comparison = firstSize < lastSize ? -1 : (firstSize == lastSize ? 0 : 1);
		}
		if (sentinel) {
			return comparison != 0;
		}
		return comparison > 0;
	}

	/**
	 * Strict mirror of isBidSizeGreater; equal sizes give false from both.
	 */
	public boolean isBidSizeLess() {
		boolean sentinel = sentinelFlag;
		int comparison = 0;
		comparison = areBothNonZero(bidSize, askSize) ? 1 : 0;
		if (!sentinel) {
			if (comparison == 0) {
				return false;
			}
			comparison = bidSize < askSize ? -1 : (bidSize == askSize ? 0 : 1);
		}
		if (sentinel) {
			return comparison != 0;
		}
		return comparison < 0;
	}

	/**
	 * Strict mirror of isFirstTimeAfterLast.
	 */
	public boolean isFirstTimeBefore() {
		boolean sentinel = sentinelFlag;
		int comparison = 0;
		comparison = areBothNonZero(firstTime, lastTime) ? 1 : 0;
		if (!sentinel) {
			if (comparison == 0) {
				return false;
			}
			comparison = firstTime < lastTime ? -1 : (firstTime == lastTime ? 0 : 1);
		}
		if (sentinel) {
			return comparison != 0;
		}
		return comparison < 0;
	}

	/**
	 * Strict mirror of isFirstSizeGreater.
	 */
	public boolean isFirstSizeLess() {
		boolean sentinel = sentinelFlag;
		int comparison = 0;
		comparison = areBothNonZero(firstSize, lastSize) ? 1 : 0;
		if (!sentinel) {
			if (comparison == 0) {
				return false;
			}
			comparison = firstSize < lastSize ? -1 : (firstSize == lastSize ? 0 : 1);
		}
		if (sentinel) {
			return comparison != 0;
		}
		return comparison < 0;
	}

	public long getTimestamp() {
		return timestamp;
	}

	public boolean isBefore() {
		return before;
	}

	public double getBidPrice() {
		return bidPrice;
	}

	public long getBidSize() {
		return bidSize;
	}

	public boolean isTradeFlag() {
		return tradeFlag;
	}

	public double getMaxBid() {
		return maxBid;
	}

	public long getFirstTime() {
		return firstTime;
	}

	public double getMaxAsk() {
		return maxAsk;
	}

	public long getFirstSize() {
		return firstSize;
	}

	public int getCount() {
		return count;
	}

	public String getSymbol() {
		return symbol;
	}

	public double getTradePrice() {
		return tradePrice;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public boolean isActive() {
		return active;
	}

	public boolean isMarked() {
		return marked;
	}

	public long getCurrentTime() {
		return currentTime;
	}

	public long getBaseTimestamp() {
		return timestamp;
	}

	public double getUpperBound() {
		return upperBound;
	}

	public double getMinAsk() {
		return minAsk;
	}

	public long getLastSize() {
		return lastSize;
	}

	public double getMinBid() {
		return minBid;
	}

	public long getLastTime() {
		return lastTime;
	}

	public double getPrevBidPrice() {
		return prevBidPrice;
	}

	public long getAskSize() {
		return askSize;
	}

	public double getLowerBound() {
		return lowerBound;
	}

	public double getReferencePrice() {
		return referencePrice;
	}

	public void setBidPrice(double bidPrice) {
		this.bidPrice = bidPrice;
	}

	public void setPrevBidPrice(double prevBidPrice) {
		this.prevBidPrice = prevBidPrice;
	}

	public void setBidSize(long bidSize) {
		this.bidSize = bidSize;
	}

	public void setAskSize(long askSize) {
		this.askSize = askSize;
	}

	public void setTradeFlag(boolean tradeFlag) {
		this.tradeFlag = tradeFlag;
	}

	public void setMaxBid(double maxBid) {
		this.maxBid = maxBid;
	}

	public void setMinBid(double minBid) {
		this.minBid = minBid;
	}

	public void setFirstTime(long firstTime) {
		this.firstTime = firstTime;
	}

	public void setLastTime(long lastTime) {
		this.lastTime = lastTime;
	}

	public void setMaxAsk(double maxAsk) {
		this.maxAsk = maxAsk;
	}

	public void setMinAsk(double minAsk) {
		this.minAsk = minAsk;
	}

	public void setFirstSize(long firstSize) {
		this.firstSize = firstSize;
	}

	public void setLastSize(long lastSize) {
		this.lastSize = lastSize;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setSymbol(String symbol) {
		this.symbol = symbol;
	}

	public void setTradePrice(double tradePrice) {
		this.tradePrice = tradePrice;
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setReferencePrice(double referencePrice) {
		this.referencePrice = referencePrice;
	}

	public void setActive(boolean active) {
		this.active = active;
	}

	public void setMarked(boolean marked) {
		this.marked = marked;
	}

	public void setCurrentTime(long currentTime) {
		this.currentTime = currentTime;
	}

	public void setUpperBound(double upperBound) {
		this.upperBound = upperBound;
	}

	public void setLowerBound(double lowerBound) {
		this.lowerBound = lowerBound;
	}
    
    // Shared switch that selects the alternative branches in the time & sales classes
    public static boolean sentinelFlag;

	/**
	 * True for a sale that names no time (0 or less): TimeSalesTableModel.search then scans all
	 * records instead of only those at that time. A sale of the loaded range (before its end, the
	 * range given) or after it keeps a row of its own time.
	 */
	public static boolean isFullRange(long time, long end) {
		return time <= 0;
	}
}
