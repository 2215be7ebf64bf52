package trader.order.confirm;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;

import feature.messages.MessageSettings;
import feature.messages.RememberMessageDialog;

/**
 * The yes/no dialog of a confirm message over a frame; "don't show again" ticked with yes keeps the
 * message's key in the confirmed list (ScanOwner is the same over a dialog).
 */
public class FilterTable extends RememberMessageDialog {
	final MessageDialogHandler owner;
	private final ConfirmMessage confirmMessage;

	FilterTable(MessageDialogHandler owner, JFrame parent, MessageSettings settings, String text, ConfirmMessage confirmMessage) {
		super(parent, settings, text);
		this.owner = owner;
		this.confirmMessage = confirmMessage;
	}

	FilterTable(MessageDialogHandler owner, JDialog parent, MessageSettings settings, String text, ConfirmMessage confirmMessage) {
		super(parent, settings, text);
		this.owner = owner;
		this.confirmMessage = confirmMessage;
	}

	@Override
	protected void acceptAndRemember() {
		if (getHideCheckBox().isSelected()) {
			MessageDialogHandler.addConfirmed(owner, confirmMessage.getKey());
		}
	}

	@Override
	protected void onHideFutureMessage() {
		// kept per key by acceptAndRemember, not for the whole message
	}

	/** Shows the dialog modally; the answer in JOptionPane's form, as the handler's default result. */
	int showAndWait() {
		return showDialog() == JOptionPane.YES_OPTION ? JOptionPane.YES_OPTION : JOptionPane.NO_OPTION;
	}
}
