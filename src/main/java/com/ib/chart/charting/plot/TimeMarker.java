/*
 * A value marker that also carries a start and end time. The short constructor reuses the line
 * paint and stroke for the label and its outline, with alpha 1 (fully opaque). createLabeledMarker
 * is the only place the labeled flag is set.
 */
package com.ib.chart.charting.plot;

import java.awt.Paint;
import java.awt.Stroke;

import org.jfree.chart.plot.ValueMarker;

public class TimeMarker extends ValueMarker {

	private final long startTime, endTime;
	
	// true for markers created with a label
	private boolean labeled;
	
	public long getStartTime() { return startTime; }
	public long getEndTime() { return endTime; }
	public boolean isLabeled() { return labeled; }
	
	public TimeMarker(double value, long startTime, long endTime, Paint paint, Stroke stroke) {
		this(value, startTime, endTime, paint, stroke, paint, stroke, 1.f);
	}

	public TimeMarker(double value, long startTime, long endTime,
		Paint paint, Stroke stroke,
		Paint labelPaint, Stroke labelOutlineStroke, float alpha)
	{
		super(value, paint, stroke, labelPaint, labelOutlineStroke, alpha);
		this.startTime = startTime;
		this.endTime = endTime;
	}
	
	public static TimeMarker createLabeledMarker(double value, Paint paint, Stroke outlineStroke, String label) {
		// Long.MIN_VALUE and Long.MAX_VALUE leave the time span open at both ends.
		TimeMarker ret = new TimeMarker(value, Long.MIN_VALUE, Long.MAX_VALUE, paint, outlineStroke);
		ret.setLabel(label);
		ret.labeled = true;
		return ret;
	}
}
