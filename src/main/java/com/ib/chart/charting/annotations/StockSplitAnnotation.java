/*
 * Event marker for a STOCK_SPLIT item: labels it "S " plus the value as numerator:denominator
 * text, paints it in the stock-event color and sets a tooltip from the stock-split and split-date
 * labels.
 */
package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.plot.AnnotatedPlot;

import chart.settings.ConstantChartColor;

import jutils.DateTime;

class StockSplitAnnotation extends EventMarkerAnnotation {

	StockSplitAnnotation( AnnotatedPlot plot, double price, DateTime evtDate, boolean invPos, ChartPainter painter) {
		super( plot, "S " + EventAnnotations.formatPrice( price), evtDate.getTimeInMillis(), invPos, painter);
		setPaint( painter.getColor( ConstantChartColor.STOCK_EVENT) );
		setToolTipText( buildTooltip( EventAnnotations.getStockSplitLabel(), EventAnnotations.formatPrice( price), EventAnnotations.getSplitDateLabel(), evtDate) );
	}
}
