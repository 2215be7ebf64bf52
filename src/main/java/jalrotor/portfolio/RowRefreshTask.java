package jalrotor.portfolio;

class RowRefreshTask implements Runnable {
	final PositionDataListener listener;

	RowRefreshTask(PositionDataListener listener) {
		this.listener = listener;
	}

	/**
	 * Redraws the row whose contract just arrived.
	 */
	public void run() {
		this.listener.controller.fireRowUpdated(this.listener.row);
	}
}
