/*
 * Runs one show. It clears the pending flag first so later requests can queue another, then picks
 * ads and saves the history store.
 */
package feature.ad;

class ShowTask implements Runnable {
	
	final AdManager manager;
	
	ShowTask(AdManager manager) { this.manager = manager; }
	
	@Override
	public void run() {
		AdManager.setShowPending( manager, false);
		AdManager.dispatchRun( manager);
		AdManager.getStore( manager).save();
	}
}
