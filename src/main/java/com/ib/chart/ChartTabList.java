/*
 * Holds chart internal frames as a raw list, with index access that returns null out of range and
 * a check whether every tab charts the same contract.
 */
package com.ib.chart;

import com.ib.chart.gui.ChartInternalFrame;

import java.util.ArrayList;

import jclient.Contract2;

public class ChartTabList extends ArrayList {

	public ChartInternalFrame getFrame(int i) {
		// Under mode 0 a negative index returns null; an index at or past size returns null in any
		// mode.
		if (0 == ChartWindow.mode) {
			if (i < 0) {
				return null;
			}
		}
		
		if (i < size()) {
			return (ChartInternalFrame) get(i);
		} else {
			return null;
		}
	}
	
	/**
	 * check and see if all chart tabs are for the same contract
	 */
	public boolean isSameContract() {
		int test = ChartWindow.mode;
		Contract2 contract = null;
		for (int i = 0; i < size(); i++) {
			// Under mode 0 this holds while no contract is held, so the first contract becomes the
			// reference and later ones are compared by identity. For example, contracts A, A, B
			// give false at the third tab, and an empty list gives true.
			if ((0 == test ^ contract != null)) {
				contract = getFrame(i).getChartPanel().getPrimaryEc().getCurrentContract();
				continue;
			}

			if (contract != getFrame(i).getChartPanel().getPrimaryEc().getCurrentContract()) {
				return false;
			}		
		}
		
		return true;
	}
}
