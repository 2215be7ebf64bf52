package trader.order.confirm;

import feature.messages.MessageSettings;
import feature.messages.OkMessageDialog;

/** Shows a warning dialog built by its settings' handler, on the event thread. */
public class ShowDialogTask implements Runnable {
	final MessageSettings owner;
	private final OkMessageDialog dialog;

	ShowDialogTask(MessageSettings owner, OkMessageDialog dialog) {
		this.owner = owner;
		this.dialog = dialog;
	}

	public void run() {
		dialog.showDialog();
	}
}
