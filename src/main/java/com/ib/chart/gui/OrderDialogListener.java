package com.ib.chart.gui;

import java.awt.Window;

import jclient.Contract2;

import cybezo.OrderDialogCallback;

/**
 * An order dialog callback that passes a selected contract on to the
 * chart.
 */
class OrderDialogListener implements OrderDialogCallback {

	final ChartPanel2 owner;
	
	/**
	 * Constructor
	 * @param owner
	 */
	OrderDialogListener(ChartPanel2 owner) {
		this.owner = owner;
	}

	/* (non-Javadoc)
	 * @see cybezo.OrderDialogCallback#getParentWindow()
	 */
	public Window getParentWindow() {
		return ChartPanel2.getHost( owner).getWindow();
	}

	/* (non-Javadoc)
	 * @see cybezo.OrderDialogCallback#contractChanged(jclient.Contract2)
	 */
	public void contractChanged(Contract2 ec) {
		// An empty contract from the dialog is ignored, leaving the chart's contract unchanged.
		boolean b = Contract2.isEmpty( ec);
		
		if ( !b )
			ChartPanel2.getHost( owner).getChartModel().getChartController().setContract( ec);
	}

	/* 
	 * Immediate order entry -- not needed here
	 * @see cybezo.OrderDialogCallback#immediateOrder()
	 */
	public void immediateOrder() {
		// not needed here
	}
}
