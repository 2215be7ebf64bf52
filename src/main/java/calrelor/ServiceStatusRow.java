package calrelor;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import ji18n.Language;

import rallero.AllServiceStatus;

import jutils.StringUtils;

/*
|   * Panel representing a service name and its current status.
 */

@SuppressWarnings("serial")
class ServiceStatusRow extends JPanel {
	private static final String inactiveText = Language.translate("inactive");

	private static final String unknownText = Language.translate("Unknown");

	private static final String disconnectedText = Language
	    .translate("Disconnected");

	private static final String connectedText = Language.translate("Connected");
	private final String name;
	private final JLabel nameLabel = new JLabel();

	/**
	 * Alignment 0 is SwingConstants.CENTER; the status starts as Unknown until a show or set
	 * method runs.
	 */
	private final JLabel statusLabel = new JLabel(unknownText, 0);

	public String getServiceName() {
		return name;
	}

	public ServiceStatusRow(String paramString) {
		name = paramString;

		setLayout(new GridLayout(1, 0));
		nameLabel.setBorder(MainWindow.getLineBorder());
		nameLabel.setHorizontalAlignment(0);
		nameLabel.setOpaque(true);
		nameLabel.setText(paramString);

		statusLabel.setBorder(MainWindow.getLineBorder());
		statusLabel.setHorizontalAlignment(0);
		statusLabel.setOpaque(true);

		add(nameLabel);
		add(statusLabel);
	}

	/**
	 * A positive count is prefixed, e.g. 2 gives "2 Connected"; zero or negative gives plain
	 * "Connected".
	 */
	public void showConnection(boolean paramBoolean, int paramInt) {
		String str;
		AllServiceStatus localAllServiceStatus;
		if (paramBoolean) {
			str = (paramInt > 0 ? "" + paramInt + " " : "") + connectedText;

			localAllServiceStatus = AllServiceStatus.ALL_GOOD;
			if (MainWindow.initialized) {
				str = disconnectedText;
				localAllServiceStatus = AllServiceStatus.ALL_DISCONNECTED;
			}

		} else {
			str = disconnectedText;
			localAllServiceStatus = AllServiceStatus.ALL_DISCONNECTED;
		}
		setStatusText(str, localAllServiceStatus.color());
	}

	/**
	 * A count of exactly 3 shows as inactive with partial-disconnect colour; any other count shows
	 * Disconnected, unless the connected flag short-cuts to Connected.
	 */
	public void showStatusCounts(boolean paramBoolean, int paramInt) {
		if ((!MainWindow.initialized) && (paramBoolean)) {
			setStatusText(connectedText, AllServiceStatus.ALL_GOOD.color());

			return;
		}

		String str;
		AllServiceStatus localAllServiceStatus;
		if (paramInt == 3) {
			str = inactiveText;
			localAllServiceStatus = AllServiceStatus.SOME_DISCONNECTED;
			if (MainWindow.initialized) {
				str = disconnectedText;
				localAllServiceStatus = AllServiceStatus.ALL_DISCONNECTED;
			}

		} else {
			str = disconnectedText;
			localAllServiceStatus = AllServiceStatus.ALL_DISCONNECTED;
		}
		setStatusText(str, localAllServiceStatus.color());
	}

	/**
	 * Both labels share the colour so the whole row reads as one state.
	 */
	public void setStatusText(String paramString, Color paramColor) {
		statusLabel.setText(paramString);
		statusLabel.setBackground(paramColor);
		nameLabel.setBackground(paramColor);
	}

	/**
	 * An empty text becomes Disconnected only while MainWindow.initialized is false; otherwise the
	 * text is shown as given.
	 */
	public void setStatus(String paramString, AllServiceStatus paramAllServiceStatus) {
		String str = paramString;
		if (MainWindow.initialized)
			;
		else if (StringUtils.isEmpty(str))
			str = disconnectedText;

		setStatusText(str, paramAllServiceStatus.color());
	}
}
