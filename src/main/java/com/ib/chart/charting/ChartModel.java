package com.ib.chart.charting;

public class ChartModel {
    public static int flowState;
}
