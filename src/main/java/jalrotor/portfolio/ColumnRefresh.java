package jalrotor.portfolio;

/**
 * Run after a table's columns were set anew: the header shows the model's sort order again over
 * the new columns.
 */
public class ColumnRefresh implements Runnable {
	final PortfolioTable table;

	ColumnRefresh(PortfolioTable table) {
		this.table = table;
	}

	public void run() {
		this.table.applySorting();
	}
}
