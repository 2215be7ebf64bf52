/*
 * Declares only an empty nested class, LegendLocation, with no members.
 */
package com.ib.chart.charting.plot;

public class GraphRenderAdapter {
	public static class LegendLocation {
	}
}
