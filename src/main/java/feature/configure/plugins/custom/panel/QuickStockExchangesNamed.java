/*
 * Named entry for the quick stock entry exchanges setting. It gives ConfigPageNode's action a key
 * resolved by the configuration manager and a localized title.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.Named;
import feature.configure.plugins.generic.GenericConfigNode;

import ji18n.Language;

class QuickStockExchangesNamed implements Named {
	
	final ConfigPageNode configPages;

	QuickStockExchangesNamed(ConfigPageNode configPages) {
		this.configPages = configPages;
	}

	public String getKey() {
		return GenericConfigNode.getClientSession().getConfigurationManager().resolveKey( "QuickStockEntryExchanges");
	}

	public String getTitle() {
		return Language.get( "QuickStockEntryExchanges");
	}
}
