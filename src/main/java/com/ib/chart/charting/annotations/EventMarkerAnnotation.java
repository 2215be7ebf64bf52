package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.plot.AnnotatedPlot;

import jutils.DateTime;

import org.jfree.chart.annotations.XYPointerAnnotation;

/**
 * A pointer at the foot of a plot marking a corporate event on its date, its label above the
 * point; a second event on the same date (invPos) is labelled further up so the two do not meet.
 */
public class EventMarkerAnnotation extends XYPointerAnnotation {
	private static final long serialVersionUID = 1L;

	public EventMarkerAnnotation(AnnotatedPlot plot, String label, long time, boolean invPos, ChartPainter painter) {
		super(label, time, plot.getRangeAxis() == null ? 0.0 : plot.getRangeAxis().getLowerBound(), -Math.PI / 2);
		if (invPos) {
			setBaseRadius(2 * getBaseRadius());
			setLabelOffset(2 * getLabelOffset());
		}
	}

	/** The tooltip text of the event: its kind and amount, and the date it applies from. */
	protected static String buildTooltip(String label, String value, String dateLabel, DateTime date) {
		return "<b>" + label + "</b> " + value + "<br>" + dateLabel + ": " + date.toDateKey();
	}
}
