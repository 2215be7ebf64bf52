/*
 * Holds a single mutable static int, mode, shared across the program and starting at 0.
 */
package com.ib.chart.charting;

public class ChartFlags {
    public static int mode;
}
