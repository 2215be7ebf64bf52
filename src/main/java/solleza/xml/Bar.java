/*
 * A price bar over a start and end time, stored as strings and parsed into numbers only when
 * asked. Volume, weighted average, open, close, count and end time keep cached parsed values.
 * update() and adjustPrices() reset the caches of the values they rewrite. update() merges a data
 * item that ends exactly at the bar's end and pushes that end five seconds later. adjust(),
 * reached through AdjustedEvent's applyHistory and applyAdjustment, divides the prices by a
 * factor.
 */
package solleza.xml;

import solleza.ChartUtils;
import solleza.data.HighLowDataItem;

import jutils.DateCalendar;
import jutils.ObjectDumper;
import jutils.StringUtils;

public class Bar extends AdjustedEvent {
	private String m_endTime;
	private String m_hasGaps;
	private String m_high;
	private String m_low;
	private String m_open;
	private String m_close;
	/**
	 * Volume, weighted average and total value start at "0", so update() can add to them on a bar
	 * where they were never set.
	 */
	private String m_volume = "0";
	private String m_weightedAvg = "0";
	private String m_timeAvg;
	private String m_count;
	private String m_totalValue = "0";

	/*
	 * Cached values
	 */

	private transient double cachedVolume = Double.MAX_VALUE;
	/**
	 * Each cache holds its type's MAX_VALUE until its first parse, and that value means "not
	 * parsed yet". A field whose real value equals MAX_VALUE is therefore parsed again on every
	 * call.
	 */
	private transient double cachedWeightedAvg = Double.MAX_VALUE;
	private transient double cachedOpen = Double.MAX_VALUE;
	private transient double cachedClose = Double.MAX_VALUE;
	private transient int cachedCount = Integer.MAX_VALUE;
	private transient long cachedEndMillis = Long.MAX_VALUE;

	/*
	 * Getters & setters.
	 */

	public String getEndTime() {
		return m_endTime;
	}

	public String getHasGaps() {
		return m_hasGaps;
	}

	public String getHigh() {
		return m_high;
	}

	public String getLow() {
		return m_low;
	}

	public String getOpen() {
		return m_open;
	}

	public String getClose() {
		return m_close;
	}

	public String getVolume() {
		return m_volume;
	}

	public String getWeightedAvg() {
		return m_weightedAvg;
	}

	public String getTimeAvg() {
		return m_timeAvg;
	}

	public String getCount() {
		return m_count;
	}

	public String getTotalValue() {
		return m_totalValue;
	}

	public void setEndTime(String string) {
		m_endTime = string;
	}

	public void setHasGaps(String string) {
		m_hasGaps = string;
	}

	public void setHigh(String string) {
		m_high = string;
	}

	public void setLow(String string) {
		m_low = string;
	}

	public void setOpen(String string) {
		m_open = string;
	}

	public void setClose(String string) {
		m_close = string;
	}

	public void setVolume(String string) {
		m_volume = string;
	}

	public void setWeightedAvg(String string) {
		m_weightedAvg = string;
	}

	public void setTimeAvg(String string) {
		m_timeAvg = string;
	}

	public void setCount(String string) {
		m_count = string;
	}

	public void setTotalValue(String string) {
		m_totalValue = string;
	}

	/*
	 * Misc methods
	 */

	public boolean hasGaps() {
		// Only "true", in any letter case, gives true; null or any other text gives false.
		return Boolean.valueOf(getHasGaps()).booleanValue();
	}

	public double getHighValue() {
		return Double.parseDouble(getHigh());
	}

	public double getLowValue() {
		return Double.parseDouble(getLow());
	}

	public double getTimeAvgValue() {
		return Double.parseDouble(getTimeAvg());
	}

	public long getDuration() {
		return getEndMillis() - getTimeMillis();
	}

	public double getTotalValueAsDouble() {
		return Double.parseDouble(getTotalValue());
	}

	/**
	 * Only an item whose time equals the bar's end and whose count is positive changes the bar.
	 * Earlier items, later items and zero-count items leave it as it is.
	 */
	public void update(HighLowDataItem item) {
		if (getEndMillis() < item.getTimeMillis())
			;
		else if (getEndMillis() == item.getTimeMillis()) {
			if (item.getCount() > 0) {
				setClose(String.valueOf(item.getClose()));
				cachedClose = Double.MAX_VALUE;
				// High and low have no cache, so each comparison parses the current string again.
				if (item.getLow() < getLowValue())
					setLow(String.valueOf(item.getLow()));
				if (item.getHigh() > getHighValue())
					setHigh(String.valueOf(item.getHigh()));

				// When no time average is set yet, the weighted average stands in as the starting
				// time average.
				double timeAvg = StringUtils.isNotEmpty(m_timeAvg) ? getTimeAvgValue()
						: getWeightedAvgValue();
				// Volume-weighted merge, for example 10 at volume 100 plus 12 at volume 50 gives
				// (1000 + 600) / 150 = 10.667.
				double weightedAvg = getWeightedAvgValue() * getVolumeValue()
						+ item.getAveragePrice() * item.getVolume();
				double volume = getVolumeValue() + item.getVolume();

				setTotalValue(Double.toString(getTotalValueAsDouble()
						+ item.getTotalValue()));
				setWeightedAvg(String.valueOf(weightedAvg / volume));
				setVolume(String.valueOf(volume));
				cachedWeightedAvg = Double.MAX_VALUE;
				cachedVolume = Double.MAX_VALUE;

				// Taken before the end time moves, so the average below weighs the existing bar by
				// its old length.
				int durationSeconds = (int) (getDuration() / 1000L);

				// The item counts as five seconds at its average price. For example, a 60-second
				// bar at 10 plus an item at 12 gives (600 + 60) / 65 ≈ 10.15.
				setTimeAvg(String.valueOf((timeAvg * durationSeconds + item
						.getAveragePrice() * 5.0) / (durationSeconds + 5)));
				setEndTime(new DateCalendar(getEndMillis() + 5000).toTimestamp());
				// Reset so the next getEndMillis() parses the end time that was just extended.
				cachedEndMillis = Long.MAX_VALUE;
			}
		}
	}

	@Override
	public String toString() {
		return "start time " + DateCalendar.formatReadable(getTime())
				+ ", end time " + DateCalendar.formatReadable(getEndTime())
				+ ", " + ObjectDumper.dump(this);
	}

	public double getVolumeValue() {
		if (cachedVolume == Double.MAX_VALUE)
			cachedVolume = Double.parseDouble(getVolume());
		return cachedVolume;
	}

	public double getWeightedAvgValue() {
		if (cachedWeightedAvg == Double.MAX_VALUE)
			cachedWeightedAvg = Double.parseDouble(getWeightedAvg());
		return cachedWeightedAvg;
	}

	/**
	 * A null count gives 0 instead of throwing.
	 */
	public int getCountValue() {
		if (cachedCount == Integer.MAX_VALUE)
			cachedCount = m_count == null ? 0 : Integer.parseInt(getCount());
		return cachedCount;
	}

	public double getOpenValue() {
		if (cachedOpen == Double.MAX_VALUE)
			cachedOpen = Double.parseDouble(m_open);
		return cachedOpen;
	}

	public double getCloseValue() {
		if (cachedClose == Double.MAX_VALUE)
			cachedClose = Double.parseDouble(m_close);
		return cachedClose;
	}

	public long getEndMillis() {
		if (cachedEndMillis == Long.MAX_VALUE)
			cachedEndMillis = ChartUtils.parseTimestamp(getEndTime());
		return cachedEndMillis;
	}

	/**
	 * Divides every price field that is set by the factor, for example factor 2 turns 100 into 50.
	 * Volume and total value stay unchanged.
	 */
	@Override
	public void adjust(double factor) {
		adjustPrices(factor, false);
	}

	/**
	 * Fields that are empty or null are skipped. The up flag chooses multiplying over dividing,
	 * and adjust() always passes false.
	 */
	private void adjustPrices(double factor, boolean up) {
		if (StringUtils.isNotEmpty(m_high)) {
			String value = up ? String.valueOf(getHighValue() * factor)
					: String.valueOf(getHighValue() / factor);
			m_high = value;
		}
		if (StringUtils.isNotEmpty(m_low)) {
			String value = up ? String.valueOf(getLowValue() * factor)
					: String.valueOf(getLowValue() / factor);
			m_low = value;
		}
		if (StringUtils.isNotEmpty(m_open)) {
			String value = up ? String.valueOf(getOpenValue() * factor)
					: String.valueOf(getOpenValue() / factor);
			m_open = value;
		}
		if (StringUtils.isNotEmpty(m_close)) {
			String value = up ? String.valueOf(getCloseValue() / factor)
					: String.valueOf(getCloseValue() / factor);
			m_close = value;
		}
		if (StringUtils.isNotEmpty(m_timeAvg)) {
			String value = up ? String.valueOf(getTimeAvgValue() * factor)
					: String.valueOf(getTimeAvgValue() / factor);
			m_timeAvg = value;
		}
		if (StringUtils.isNotEmpty(m_weightedAvg)) {
			String value = up ? String.valueOf(getWeightedAvgValue() * factor)
					: String.valueOf(getWeightedAvgValue() / factor);
			m_weightedAvg = value;
		}

		// High, low and time average are read without a cache, so only these three cached prices
		// need resetting.
		cachedWeightedAvg = Double.MAX_VALUE;
		cachedOpen = Double.MAX_VALUE;
		cachedClose = Double.MAX_VALUE;
	}
}
