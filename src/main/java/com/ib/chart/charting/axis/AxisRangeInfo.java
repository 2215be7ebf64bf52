package com.ib.chart.charting.axis;

public class AxisRangeInfo {
}
