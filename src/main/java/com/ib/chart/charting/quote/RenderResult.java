package com.ib.chart.charting.quote;

public enum RenderResult {
}
