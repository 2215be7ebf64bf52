package com.ib.chart.charting;

public class ChartView {
}
