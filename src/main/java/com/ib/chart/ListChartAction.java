package com.ib.chart;

public class ListChartAction {
}
