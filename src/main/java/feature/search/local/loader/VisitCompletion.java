package feature.search.local.loader;

import obtator.trader.common.traverse.Traversal;

/**
 * Runs a panel's traversal when the load session completes, so its rows are added before the db
 * is saved.
 */
class VisitCompletion implements Runnable {
	final ConfigSearchLoader loader;
	final Traversal traversal;

	VisitCompletion(ConfigSearchLoader loader, Traversal traversal) {
		this.loader = loader;
		this.traversal = traversal;
	}

	public void run() {
		traversal.run();
	}
}
