/*
 * Action behind the toolbar's "more alerts" entry. It ignores the event and calls showAll on the
 * session's alert window.
 */
package jclient.popup;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class ClearSelectionAction extends AbstractAction {
    public ClearSelectionAction(String label) {
		super(label);
		
	}

	/* (non-Javadoc)
	 * @see java.awt.event.ActionListener#actionPerformed(java.awt.event.ActionEvent)
	 */
	public void actionPerformed(ActionEvent e) {
		HotkeyToolBar.getApp().getSession().getAlertWindow().showAll() ;
	}
}
