package trader.order.confirm;

import javax.swing.JDialog;

import feature.messages.MessageSettings;

/** The confirm message's yes/no dialog over a dialog. */
public class ScanOwner extends FilterTable {

	ScanOwner(MessageDialogHandler owner, JDialog parent, MessageSettings settings, String text, ConfirmMessage confirmMessage) {
		super(owner, parent, settings, text, confirmMessage);
	}
}
