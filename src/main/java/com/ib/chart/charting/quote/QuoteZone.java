package com.ib.chart.charting.quote;

public class QuoteZone {
    public static int flowState;
}
