package com.ib.chart.charting;

public enum ChartMarkerState {
}
