package com.ib.chart.gui;

public class IndexSectionPanel {
	/** The regions of the index comparisons page, one panel each; ADDITIONAL holds the user's own picks. */
	public static enum Region {
		AMERICA, ASIA, EUROPE_AFRICA, ADDITIONAL
	}
}
