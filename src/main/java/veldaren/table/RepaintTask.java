/*
 * A Runnable whose run repaints the AccountPortfolio it was given.
 */
package veldaren.table;

class RepaintTask implements Runnable {
	
	final AccountPortfolio table;
	
	RepaintTask(AccountPortfolio table) {
		this.table = table;
	}
	
	public void run() {
		table.repaint();
	}
}
