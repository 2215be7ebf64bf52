package com.ib.chart.charting.gui;

public class NullMouseHandler implements ChartMouseHandler {
}
