/*
 * Receives the contract requested for a row that had none: onContract stores it as the row's
 * owner, registers the row with it, then schedules the row refresh through
 * StringUtils.invokeLater. Errors go to StringUtils.reportError with their key.
 */
package jalrotor.portfolio;

import jclient.Contract2;

import jutils.StringUtils;

import trader.common.data.ContractListener;

class PositionDataListener implements ContractListener {
	private final Runnable refreshTask;

	final PortfolioTableModel controller;

	final PortfolioRow row;

	PositionDataListener(PortfolioRow row, PortfolioTableModel pc) {
		this.row = row;
		this.controller = pc;
		// One refresh task is built per listener and reused on every contract callback.
		this.refreshTask = new RowRefreshTask(this);
	}

	public void onContract(Contract2 key2) {
		PortfolioRow.setOwnerOf(this.row, key2);
		PortfolioRow.getOwnerOf(this.row).addRow(this.row);
		StringUtils.invokeLater(this.refreshTask);
	}

	public void onError(String key) {
		StringUtils.reportError(key);
	}
}
