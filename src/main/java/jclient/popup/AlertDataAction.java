/*
 * Swing action labelled with an alert's description. When fired, it opens the alert it was built
 * with in the application's alert editor.
 */
package jclient.popup;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import trader.alert.data.AlertData;

class AlertDataAction extends AbstractAction {
	public AlertDataAction(AlertData alertData, String label) {
		super(label);
		this.alert  = alertData;
	}

	public void actionPerformed(ActionEvent e) {
		HotkeyToolBar.getApp().getMenuOwner().getAlertEditor().edit(this.alert);
	}

	private final AlertData alert;
}
