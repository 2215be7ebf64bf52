package com.ib.chart.gui;

public class IndexSectionPanel {
	public static enum Region {
	}
}
