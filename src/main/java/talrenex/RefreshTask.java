package talrenex;

/**
 * The delayed recalculation of a large row group: brings the row's totals up to date and has its
 * model show them.
 */
class RefreshTask implements Runnable {
	final TreeRow row;

	RefreshTask(TreeRow row) {
		this.row = row;
	}

	public void run() {
		row.recalculate(true);
	}
}
