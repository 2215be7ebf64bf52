package com.ib.chart;

public class ChartToolbarSelector {
}
