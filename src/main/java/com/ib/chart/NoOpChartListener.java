package com.ib.chart;

public class NoOpChartListener implements ChartRestoreListener {
}
