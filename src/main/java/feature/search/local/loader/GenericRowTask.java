package feature.search.local.loader;

import feature.configure.plugins.generic.GenericConfigNode;
import feature.search.recorder.SearchDB;
import feature.selector.FeatureRule;

/**
 * Indexes the settings of a generic node's panel on the event thread.
 */
class GenericRowTask implements Runnable {
	final ConfigSearchLoader loader;
	final SearchDB db;
	final GenericConfigNode node;
	final String text;
	final FeatureRule enrichment;

	GenericRowTask(ConfigSearchLoader loader, SearchDB db, GenericConfigNode node, String text, FeatureRule enrichment) {
		this.loader = loader;
		this.db = db;
		this.node = node;
		this.text = text;
		this.enrichment = enrichment;
	}

	public void run() {
		try {
			ConfigSearchLoader.addGenericRowFor(loader, db, node, text, enrichment);
		} catch (InterruptedException e) {
			// the waiting loader sees the interruption on its own thread
			Thread.currentThread().interrupt();
		}
	}
}
