/*
 * Action that, when performed, asks the chart action manager for its current target and refreshes
 * that target's view.
 */
package com.ib.chart;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;

class ChartAction2 extends SimpleAction {

	ChartAction2(ChartActionManager manager, String name) {
		super(name);
        this.manager = manager;
	}

	@Override
	public void perform(ActionEvent e) {
		ChartActionManager.getTarget(manager).getView().refresh();
	}
	
    private final ChartActionManager manager;

}
