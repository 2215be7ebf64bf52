package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.plot.AnnotatedPlot;

import chart.settings.ConstantChartColor;

import jutils.DateTime;

class CashDividendAnnotation extends EventMarkerAnnotation {

	CashDividendAnnotation( AnnotatedPlot marker, double price, DateTime evtDate, boolean invPos, ChartPainter p) {
		// The label uses the "D " prefix but the ratio format and stock event colour, unlike the
		// cash dividend marker.
		super( marker, "D " + EventAnnotations.formatPrice( price), evtDate.getTimeInMillis(), invPos, p);
		setPaint( p.getColor( ConstantChartColor.STOCK_EVENT) );
		setToolTipText( buildTooltip( EventAnnotations.getStockDividendLabel(), EventAnnotations.formatPrice( price), EventAnnotations.getSplitDateLabel(), evtDate) );
	}
}
