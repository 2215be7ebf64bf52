package com.ib.chart.charting.plot;

public class HMDSPlot {
	public static class Type {
	}
}
