/*
 * Shows the stored message in an information dialog with OK and Cancel options, but only while
 * GatewayAdapter reports an active window.
 */
package calrelor;

import javax.swing.JOptionPane;

import obtator.jutils.DialogCallback;

class MessageTask implements Runnable {
	final GatewayController owner;
	final String message;

	MessageTask(GatewayController owner, String message) {
		this.owner = owner;
		this.message = message;
	}

	public void run() {
		if (GatewayAdapter.getActiveWindow() != null)
			DialogCallback.createDialog(null, message, JOptionPane.INFORMATION_MESSAGE, JOptionPane.OK_CANCEL_OPTION, null, false, true).show();
	}
}
