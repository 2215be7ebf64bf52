package com.ib.chart;

public class ChartFrameList {
}
