package trader.order.confirm;

import javax.swing.JFrame;

import feature.messages.MessageSettings;
import feature.messages.OkMessageDialog;

/**
 * The warning dialog over a Frame: the warnings one to a line under the warning title; "don't show
 * again" ticked adds them to the confirmed warnings.
 */
public class FrameWarningDialog extends OkMessageDialog {
	final WarningDialogHandler owner;
	private final String[] messages;

	FrameWarningDialog(WarningDialogHandler owner, JFrame parent, MessageSettings settings, String title, String[] messages) {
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
