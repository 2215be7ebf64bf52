package feature.search.local.loader;

import feature.configure.ConfigTreeModel;

/**
 * Builds the configuration tree that the loader indexes; run on the event thread.
 */
class ConfigInitTask implements Runnable {
	final ConfigSearchLoader loader;
	final ConfigTreeModel treeModel;

	ConfigInitTask(ConfigSearchLoader loader, ConfigTreeModel treeModel) {
		this.loader = loader;
		this.treeModel = treeModel;
	}

	public void run() {
		treeModel.initialize();
	}
}
