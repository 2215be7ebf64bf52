package com.ib.chart.charting.quote;

public class QuotePanel {
}
