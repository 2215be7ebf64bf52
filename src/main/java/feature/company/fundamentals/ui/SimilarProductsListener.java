/*
 * Callback that opens the similar-products configuration page when a similar-products scan is
 * chosen. The page is opened at its resolved key, in the configuration manager's owner window,
 * with a command that carries the scan's id.
 */
package feature.company.fundamentals.ui;

import feature.configure.ConfigurationCommand;
import feature.configure.panels.generic.ConfigRoot;
import feature.configure.plugins.generic.GenericConfigNode;

import scanner.similarproducts.SimilarProductsCallback;
import scanner.similarproducts.SimilarProductsScan;

class SimilarProductsListener implements SimilarProductsCallback {
	final FundamentalsSectionPanel panel;

	SimilarProductsListener(final FundamentalsSectionPanel sectionPanel) {
		this.panel = sectionPanel;
	}

	@Override
	public void onScanSelected(final SimilarProductsScan scan) {
		final String path = ConfigRoot.getInstance().getConfigurationManager().resolveKey(GenericConfigNode.SIMILAR_PRODUCTS);
		// The scan id is boxed into an Integer as the command's data, and the configuration
		// manager is fetched from ConfigRoot on each use.
		ConfigRoot.getInstance().getConfigurationManager().open(path, ConfigRoot.getInstance().getConfigurationManager().getOwnerWindow(),
				ConfigurationCommand.dataConfigCommand(ConfigurationCommand.OPEN_SIMILAR_PRODUCTS, Integer.valueOf(scan.getId())));
	}
}
