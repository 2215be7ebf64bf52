package com.ib.chart;

public class ChartRestorer {
}
