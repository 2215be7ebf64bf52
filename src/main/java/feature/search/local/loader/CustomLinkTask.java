package feature.search.local.loader;

import belvalio.OrderDefaultLink;

import feature.configure.plugins.custom.CustomConfigNode;

/**
 * Builds a custom node's panel for one link on the event thread, before the link is indexed.
 */
class CustomLinkTask implements Runnable {
	final ConfigSearchLoader loader;
	final CustomConfigNode node;
	final OrderDefaultLink link;

	CustomLinkTask(ConfigSearchLoader loader, CustomConfigNode node, OrderDefaultLink link) {
		this.loader = loader;
		this.node = node;
		this.link = link;
	}

	public void run() {
		node.getPanel(link);
	}
}
