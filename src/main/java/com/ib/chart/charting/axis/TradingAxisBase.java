package com.ib.chart.charting.axis;

public class TradingAxisBase {
	public TradingAxisBase(Object arg0) {
	}
}
