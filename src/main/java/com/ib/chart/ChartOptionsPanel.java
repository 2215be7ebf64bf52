package com.ib.chart;

public class ChartOptionsPanel {
}
