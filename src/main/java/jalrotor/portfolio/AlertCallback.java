package jalrotor.portfolio;

/**
 * Handed to the alert feature's menu when alerts are not enabled yet: once the user has turned
 * them on there, the table's alert action runs again, now for the selected row.
 */
public class AlertCallback implements Runnable {
	final PortfolioTable table;

	AlertCallback(PortfolioTable table) {
		this.table = table;
	}

	public void run() {
		this.table.onAlert();
	}
}
