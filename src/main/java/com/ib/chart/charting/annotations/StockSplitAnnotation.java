package com.ib.chart.charting.annotations;

import com.ib.chart.charting.ChartPainter;
import com.ib.chart.charting.plot.AnnotatedPlot;

import chart.settings.ConstantChartColor;

import jutils.DateTime;

class StockSplitAnnotation extends EventMarkerAnnotation {

	StockSplitAnnotation( AnnotatedPlot marker, double price, DateTime evtDate, boolean invPos, ChartPainter p) {
		// Label is "S " plus the split ratio, e.g. "S 2:1".
		super( marker, "S " + EventAnnotations.formatPrice( price), evtDate.getTimeInMillis(), invPos, p);
		setPaint( p.getColor( ConstantChartColor.STOCK_EVENT) );
		setToolTipText( buildTooltip( EventAnnotations.getStockSplitLabel(), EventAnnotations.formatPrice( price), EventAnnotations.getSplitDateLabel(), evtDate) );
	}
}
