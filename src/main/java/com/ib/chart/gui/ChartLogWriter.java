/*
 * Declares an empty class that holds DebugArea, an empty nested class.
 */
package com.ib.chart.gui;

public class ChartLogWriter {
	public static class DebugArea {
	}
}
