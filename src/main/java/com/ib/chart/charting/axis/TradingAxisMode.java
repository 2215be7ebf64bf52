package com.ib.chart.charting.axis;

public enum TradingAxisMode {
}
