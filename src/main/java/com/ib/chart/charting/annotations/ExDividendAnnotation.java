/*
 * Event marker for a cash-dividend amount: labels it "D " plus the formatted amount, paints it in
 * the dividend color and sets a tooltip from the cash-dividend and ex-date labels.
 */
package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.plot.AnnotatedPlot;

import chart.settings.ConstantChartColor;

import jutils.DateTime;

class ExDividendAnnotation extends EventMarkerAnnotation {

	ExDividendAnnotation( AnnotatedPlot plot, double dividend, DateTime evtDate, boolean invPos, ChartPainter painter) {
		super( plot, "D " + formatDividend( dividend), evtDate.getTimeInMillis(), invPos, painter);
		setPaint( painter.getColor( ConstantChartColor.DIVIDEND) );
		setToolTipText( buildTooltip( EventAnnotations.getCashDividendLabel(), formatDividend( dividend), EventAnnotations.getExDateLabel(), evtDate) );
	}


	/**
	 * Uses plain String.valueOf when the amount has at most two decimals, e.g. 0.25 gives 0.25;
	 * otherwise the shared four-decimal format, e.g. 0.125 (12.5 truncates to 12, a mismatch)
	 * gives 0.1250.
	 */
	private static String formatDividend( double dividend) {
		// check if the dividend has more than two decimals
		double tempDiv = ( int )( dividend * 100 );

		if ( tempDiv != ( dividend * 100 ) ) { return EventAnnotations.getPriceFormat().format( dividend ); }

        tempDiv = dividend;

		return String.valueOf( tempDiv );
	}
}
