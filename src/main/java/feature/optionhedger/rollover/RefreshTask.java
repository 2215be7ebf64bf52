/*
 * Copies the symbol filter's current text into the table's filter; the panel's refresh timer runs
 * it.
 */
package feature.optionhedger.rollover;

class RefreshTask implements Runnable {

	final RolloverPanel panel;

	RefreshTask(final RolloverPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		RolloverPanel.getTable(panel).setFilterText(RolloverPanel.getSymbolFilter(panel).getFilterText());
	}
}
