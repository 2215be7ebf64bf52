/*
 * Declares no behaviour, only an empty nested class named DebugArea.
 */
package com.ib.chart.charting.axis;

public class ChartLogWriter {
	public static class DebugArea {
	}
}
