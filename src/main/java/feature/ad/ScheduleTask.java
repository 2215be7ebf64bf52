/*
 * A queued runnable that asks AdManager to queue a show; repeat requests are coalesced by its
 * pending flag.
 */
package feature.ad;

class ScheduleTask implements Runnable {
	
	final AdManager manager;
	
	ScheduleTask(AdManager manager) { this.manager = manager; }
	
	@Override
	public void run() { AdManager.dispatchShow( manager); }
}
