package jalrotor.portfolio;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jutils.StringUtils;

import portfolio.PortfolioChangeEvent;

/**
 * Hands the changes of a mode's portfolio to its table model, on the event thread.
 */
class PortfolioChangeForwarder implements ChangeListener {
	final PortfolioTableModel controller;

	PortfolioChangeForwarder(PortfolioTableModel pc) {
		this.controller = pc;
	}

	public void stateChanged(final ChangeEvent e) {
		if (!(e instanceof PortfolioChangeEvent))
			return;
		StringUtils.invokeLater(new Runnable() {
			public void run() {
				controller.onPortfolioChange((PortfolioChangeEvent) e);
			}
		});
	}
}
