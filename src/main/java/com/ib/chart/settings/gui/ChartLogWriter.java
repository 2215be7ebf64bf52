package com.ib.chart.settings.gui;

public class ChartLogWriter {
    public static class DebugArea {
    }
}
