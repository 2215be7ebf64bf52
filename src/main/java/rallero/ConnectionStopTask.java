/*
 * Runnable that, when run, marks the owner's controller connection handler as no longer running.
 */
package rallero;

class ConnectionStopTask implements Runnable {

	final MarketDataBase owner;

	ConnectionStopTask(MarketDataBase owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.getController().getConnectionHandler().setRunning(false);
	}

}
