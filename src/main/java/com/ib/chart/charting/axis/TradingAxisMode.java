package com.ib.chart.charting.axis;

import org.jfree.data.Range;

/**
 * How the trading day axis sets its range: from the visible range, the data range, the sessions or
 * continuously. The axis asks its mode for the range bounds and tells it of range changes.
 */
public abstract class TradingAxisMode {
	/** No mode yet: it knows no range (Long.MAX_VALUE marks no time) and changes nothing. */
	public static final TradingAxisMode NONE = new TradingAxisMode() {
		public long getStart() {
			return Long.MAX_VALUE;
		}

		public long getEnd() {
			return Long.MAX_VALUE;
		}

		public void update() {
		}

		public void apply() {
		}

		public void rangeChanged(Range range) {
		}
	};

	/** Start of the range the mode shows. */
	public abstract long getStart();

	/** End of the range the mode shows. */
	public abstract long getEnd();

	/** Works out the range again from what the mode follows. */
	public abstract void update();

	/** Sets the axis to the mode's range. */
	public abstract void apply();

	/** The axis range is about to become this one. */
	public abstract void rangeChanged(Range range);
}
