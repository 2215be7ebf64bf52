/*
 * Declares an empty static nested type, DebugArea, with no fields or methods.
 */
package com.ib.chart.charting;

public class ChartLogWriter {
    public static class DebugArea {
    }
}
