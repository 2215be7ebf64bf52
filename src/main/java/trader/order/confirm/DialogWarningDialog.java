package trader.order.confirm;

import javax.swing.JDialog;

import feature.messages.MessageSettings;
import feature.messages.OkMessageDialog;

/**
 * The warning dialog over a Dialog: the warnings one to a line under the warning title; "don't show
 * again" ticked adds them to the confirmed warnings.
 */
public class DialogWarningDialog extends OkMessageDialog {
	final WarningDialogHandler owner;
	private final String[] messages;

	DialogWarningDialog(WarningDialogHandler owner, JDialog parent, MessageSettings settings, String title, String[] messages) {
		super(parent, settings, String.join("\n", messages));
		this.owner = owner;
		this.messages = messages;
		setTitle(title);
	}

	@Override
	protected void onHideFutureMessage() {
		WarningDialogHandler.addMessages(owner, messages);
	}
}
