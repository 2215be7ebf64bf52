/*
 * A named action whose perform step asks the owning TraderView's context data manager to refresh.
 */
package jclient;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;

class RefreshAction extends SimpleAction {
	RefreshAction(TraderView owner, String name) {
		super(name);
		this.owner = owner;
	}

	@Override
	public void perform(ActionEvent e) {
		TraderView.getContextOf(owner).getDataManager().refresh();
	}

	final TraderView owner;
}
