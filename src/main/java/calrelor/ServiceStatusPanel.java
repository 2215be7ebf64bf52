/*
 * Lays out a one-column grid whose first row holds the Purpose and Status headers, followed by one
 * ServiceStatusRow per service. Each update method looks for the row whose service name equals the
 * given one, applies its own kind of status to that row and makes it visible. If no row matches,
 * the method appends a new row to both the grid and the rows list. The search runs only while
 * MainWindow.initialized is false. While it is true, every call appends a fresh row.
 */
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
	private static final String purposeText = Language.translate("Purpose");
	private static final String statusText = Language.translate("Status");
	/**
	 * One border with no title text, shared by every instance.
	 */
	private static final TitledBorder border = BorderFactory
	    .createTitledBorder(BorderFactory.createEtchedBorder(),
	        null);

	/**
	 * Holds the rows in insertion order, apart from the grid's children, so the lookups skip the
	 * header row.
	 */
	private final List rows = new ArrayList();

	public ServiceStatusPanel() {
		super(new GridLayout(0, 1));

		JPanel headerRow = new JPanel(new GridLayout(1, 0));
		headerRow.add(createHeader(purposeText));
		headerRow.add(createHeader(statusText));
		add(headerRow);

		setOpaque(false);
		setBorder(border);
	}

	private JLabel createHeader(String text) {
		JLabel label = new JLabel(text, JLabel.CENTER);
		label.setBorder(MainWindow.getLineBorder());

		return label;
	}

	// Updates the row of the named service, adding a row if there is none.
	public void updateCount(String serviceName, boolean active,
	    int connections) {
		// Example: two calls for service "A" give one row updated twice while initialized is
		// false, but two rows while it is true.
		if (!MainWindow.initialized) {
			for (int i = 0; i < rows.size(); i++) {
				ServiceStatusRow row = (ServiceStatusRow) rows
				    .get(i);
				if (row.getServiceName()
				    .equals(serviceName)) {
					row.showStatusCounts(active, connections);
					row.setVisible(true);
					return;
				}
			}
		}

		ServiceStatusRow row = new ServiceStatusRow(serviceName);
		row.showStatusCounts(active, connections);
		row.setVisible(true);
		add(row);
		rows.add(row);
	}

	public void updateConnection(String serviceName, boolean active,
	    int connections) {
		if (!MainWindow.initialized) {
			for (int i = 0; i < rows.size(); i++) {
				ServiceStatusRow row = (ServiceStatusRow) rows
				    .get(i);
				if (row.getServiceName()
				    .equals(serviceName)) {
					row.showConnection(active, connections);
					row.setVisible(true);
					return;
				}
			}
		}

		ServiceStatusRow row = new ServiceStatusRow(serviceName);
		row.showConnection(active, connections);
		row.setVisible(true);
		add(row);
		rows.add(row);
	}

	public void updateDetail(String serviceName, String status,
	    AllServiceStatus detailedStatus) {
		if (!MainWindow.initialized) {
			for (int i = 0; i < rows.size(); i++) {
				ServiceStatusRow row = (ServiceStatusRow) rows
				    .get(i);
				if (row.getServiceName()
				    .equals(serviceName)) {
					row.setStatus(status,
					    detailedStatus);
					row.setVisible(true);
					return;
				}
			}
		}

		ServiceStatusRow row = new ServiceStatusRow(serviceName);
		row.setStatus(status,
		    detailedStatus);
		row.setVisible(true);
		add(row);
		rows.add(row);
	}
}
