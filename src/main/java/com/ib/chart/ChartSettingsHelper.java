package com.ib.chart;

public class ChartSettingsHelper {
}
