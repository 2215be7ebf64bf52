/*
 * Holds what ConfigSearchLoader.addCustomRowFor needs and calls it when run. This lets the call be
 * queued as a plain Runnable, whose run cannot throw InterruptedException.
 */
package feature.search.local.loader;

import belvalio.OrderDefaultLink;

import feature.configure.plugins.custom.CustomConfigNode;
import feature.search.recorder.SearchDB;
import feature.selector.FeatureRule;

/**
 * Indexes the settings of a custom node's panel for one link on the event thread.
 */
class CustomRowTask implements Runnable {
	final ConfigSearchLoader loader;
	final SearchDB db;
	final CustomConfigNode node;
	final OrderDefaultLink state;
	final String text;
	final FeatureRule enrichment;

	CustomRowTask(ConfigSearchLoader loader, SearchDB db, CustomConfigNode node, OrderDefaultLink state, String text, FeatureRule enrichment) {
		this.loader = loader;
		this.db = db;
		this.node = node;
		this.state = state;
		this.text = text;
		this.enrichment = enrichment;
	}

	public void run() {
		try {
			ConfigSearchLoader.addCustomRowFor(loader, db, node, state, text, enrichment);
		} catch (InterruptedException e) {
			// Setting the interrupt flag again keeps the interruption visible to the thread
			// running this task, since run cannot rethrow it.
			Thread.currentThread().interrupt();
		}
	}
}
