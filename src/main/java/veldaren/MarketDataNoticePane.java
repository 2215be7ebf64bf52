/*
 * An option pane with a single Close button that tells the user whether market data for one client
 * is halted or resumed. setDialog must be called before showMarketDataStatus, which repacks that
 * dialog. Closing hands the pane back to its MarketDataMonitor through closeNotice.
 */
package veldaren;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;

import jclient.Contract2;

import ji18n.Language;

class MarketDataNoticePane extends JOptionPane {
	private Contract2 client;
	private JButton closeButton;
	private JDialog dialog;
	final MarketDataMonitor owner;

	public JDialog getDialog() {
		return dialog;
	}

	public void setDialog(JDialog dialog) {
		this.dialog = dialog;
	}

	public MarketDataNoticePane(MarketDataMonitor owner, Contract2 client) {
		super();
		this.owner = owner;
		this.client = client;
		closeButton = new JButton(Language.a("Close"));
		closeButton.addActionListener(new CloseButtonListener(this));
		setOptionType(JOptionPane.DEFAULT_OPTION);
		// Replacing the options leaves Close as the only button.
		setOptions(new Object[] { closeButton });
	}

	public void showMarketDataStatus(boolean halted) {
		if (client != null) {
			String message = null;
			if (halted) {
				setMessageType(JOptionPane.WARNING_MESSAGE);
				message = Language.a("Halted_Mkt_Data",
						new String[] { client.getDisplayName() });
			} else {
				setMessageType(JOptionPane.INFORMATION_MESSAGE);
				message = Language.a("Resumed_Mkt_Data",
						new String[] { client.getDisplayName() });
			}
			setMessage(message);
			// The dialog is repacked because the message, and with it the size, changes between
			// halted and resumed.
			dialog.pack();
		}
	}

	/**
	 * Returns false when either client is null; otherwise the two clients match by id.
	 */
	public boolean isSameClient(Contract2 target) {
		if (target == null) {
			return false;
		}
		if (client == null) {
			return false;
		}
		return target.getId() == client.getId();
	}

	public void onClose() {
		MarketDataMonitor.closeNotice(owner, this);
	}
}
