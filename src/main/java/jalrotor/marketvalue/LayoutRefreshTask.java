/*
 * Runnable that refreshes the market value layout of the listener's table; SelectorRefreshListener
 * queues it after a feature change.
 */
package jalrotor.marketvalue;

class LayoutRefreshTask implements Runnable {

	final SelectorRefreshListener owner;
	
	LayoutRefreshTask(SelectorRefreshListener owner) {
		this.owner=owner;
	}
	
	@Override
	public void run() {
		owner.table.getMarketValueLayout().refresh();	
	}
}
