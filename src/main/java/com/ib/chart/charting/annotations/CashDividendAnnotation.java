/*
 * Event marker for a STOCK_DIVIDEND item built by EventAnnotations.createAnnotation: labels it "D
 * " plus the value as numerator:denominator text, paints it in the stock-event color and sets a
 * tooltip from the stock-dividend and split-date labels.
 */
package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.plot.AnnotatedPlot;

import chart.settings.ConstantChartColor;

import jutils.DateTime;

class CashDividendAnnotation extends EventMarkerAnnotation {

	CashDividendAnnotation( AnnotatedPlot plot, double price, DateTime evtDate, boolean invPos, ChartPainter painter) {
		super( plot, "D " + EventAnnotations.formatPrice( price), evtDate.getTimeInMillis(), invPos, painter);
		setPaint( painter.getColor( ConstantChartColor.STOCK_EVENT) );
		setToolTipText( buildTooltip( EventAnnotations.getStockDividendLabel(), EventAnnotations.formatPrice( price), EventAnnotations.getSplitDateLabel(), evtDate) );
	}
}
