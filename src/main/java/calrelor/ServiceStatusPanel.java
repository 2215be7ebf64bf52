package calrelor;

import java.awt.GridLayout;
import java.util.ArrayList;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.border.TitledBorder;

import ji18n.Language;

import rallero.AllServiceStatus;

/*
|   * Grid of ServiceStatusRows which summarizes the status of several
|   * services.
 */

@SuppressWarnings("serial")
class ServiceStatusPanel extends JPanel {
	/**
	 * Header texts are translated once when the class loads.
	 */
	private static final String purposeText = Language.translate("Purpose");
	private static final String statusText = Language.translate("Status");
	/**
	 * A single border instance is shared by every panel of this class.
	 */
	private static final TitledBorder border = BorderFactory
	    .createTitledBorder(BorderFactory.createEtchedBorder(),
	        null);

	private final List rows = new ArrayList();

	public ServiceStatusPanel() {
		// One column with any number of rows: the header row first, then one row per service in
		// the order added.
		super(new GridLayout(0, 1));

		JPanel localJPanel = new JPanel(new GridLayout(1, 0));
		localJPanel.add(createHeader(purposeText));
		localJPanel.add(createHeader(statusText));
		add(localJPanel);

		setOpaque(false);
		setBorder(border);
	}

	private JLabel createHeader(String paramString) {
		JLabel localJLabel = new JLabel(paramString, 0);
		localJLabel.setBorder(MainWindow.getLineBorder());

		return localJLabel;
	}

	// Updates the row of the named service, adding a row if there is none.
	public void updateCount(String paramString, boolean paramBoolean,
	    int paramInt) {
		if (!MainWindow.initialized) {
			for (int i = 0; i < rows.size(); i++) {
				ServiceStatusRow localServiceStatusRow2 = (ServiceStatusRow) rows
				    .get(i);
				if (localServiceStatusRow2.getServiceName()
				    .equals(paramString)) {
					localServiceStatusRow2.showStatusCounts(paramBoolean, paramInt);
					localServiceStatusRow2.setVisible(true);
					return;
				}
			}
		}

		ServiceStatusRow localServiceStatusRow1 = new ServiceStatusRow(paramString);
		localServiceStatusRow1.showStatusCounts(paramBoolean, paramInt);
		localServiceStatusRow1.setVisible(true);
		add(localServiceStatusRow1);
		rows.add(localServiceStatusRow1);
	}

	/**
	 * Same lookup rule as updateCount, but the row shows connection state with an optional count.
	 */
	public void updateConnection(String paramString, boolean paramBoolean,
	    int paramInt) {
		if (!MainWindow.initialized) {
			for (int i = 0; i < rows.size(); i++) {
				ServiceStatusRow localServiceStatusRow2 = (ServiceStatusRow) rows
				    .get(i);
				if (localServiceStatusRow2.getServiceName()
				    .equals(paramString)) {
					localServiceStatusRow2.showConnection(paramBoolean, paramInt);
					localServiceStatusRow2.setVisible(true);
					return;
				}
			}
		}

		ServiceStatusRow localServiceStatusRow1 = new ServiceStatusRow(paramString);
		localServiceStatusRow1.showConnection(paramBoolean, paramInt);
		localServiceStatusRow1.setVisible(true);
		add(localServiceStatusRow1);
		rows.add(localServiceStatusRow1);
	}

	/**
	 * Same lookup rule again, applying a given text and status colour to the row.
	 */
	public void updateDetail(String paramString1, String paramString2,
	    AllServiceStatus paramAllServiceStatus) {
		if (!MainWindow.initialized) {
			for (int i = 0; i < rows.size(); i++) {
				ServiceStatusRow localServiceStatusRow2 = (ServiceStatusRow) rows
				    .get(i);
				if (localServiceStatusRow2.getServiceName()
				    .equals(paramString1)) {
					localServiceStatusRow2.setStatus(paramString2,
					    paramAllServiceStatus);
					localServiceStatusRow2.setVisible(true);
					return;
				}
			}
		}

		ServiceStatusRow localServiceStatusRow1 = new ServiceStatusRow(paramString1);
		localServiceStatusRow1.setStatus(paramString2,
		    paramAllServiceStatus);
		localServiceStatusRow1.setVisible(true);
		add(localServiceStatusRow1);
		rows.add(localServiceStatusRow1);
	}
}
