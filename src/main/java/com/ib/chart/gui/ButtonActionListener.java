package com.ib.chart.gui;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * A listener that refreshes the acceptor of the contract dialog.
 */
class ButtonActionListener implements ActionListener {
	
	final AddReplaceContractDialog owner;
	ButtonActionListener(AddReplaceContractDialog owner) {
		this.owner = owner;
	}
	
	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		// Any button press rechecks the dialog's acceptor.
		AddReplaceContractDialog.refreshAcceptor( owner);
	}
	
}
