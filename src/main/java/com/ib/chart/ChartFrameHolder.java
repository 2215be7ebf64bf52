package com.ib.chart;

public class ChartFrameHolder {
}
