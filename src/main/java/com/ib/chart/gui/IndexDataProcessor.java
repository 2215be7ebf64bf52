/*
 * Declares an empty class that nests STATUS, an enum with no constants.
 */
package com.ib.chart.gui;

public class IndexDataProcessor {
	public static enum STATUS {
	}
}
