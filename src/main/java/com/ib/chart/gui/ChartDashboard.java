package com.ib.chart.gui;

public class ChartDashboard {
	public static enum Flavor {
	}
}
