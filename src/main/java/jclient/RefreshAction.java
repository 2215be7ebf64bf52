package jclient;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;

class RefreshAction extends SimpleAction {
	RefreshAction(TraderView owner, String s) {
		super(s);
		this.owner = owner;
	}

	@Override
	public void perform(ActionEvent actionevent) {
		// Refreshes the data manager of the owning view's context.
		TraderView.getContextOf(owner).getDataManager().refresh();
	}

	final TraderView owner;
}
