/*
 * Order settings panel that offers the instant basket removal option only when the BasketTrader
 * feature is enabled; otherwise it holds no items.
 */
package feature.configure.plugins.custom.panel;

import feature.configure.panels.generic.ConfigPanel2;
import feature.selector.FeatureCatalog;

class InstantRemovalPanel extends ConfigPanel2 {

	public InstantRemovalPanel() {
		if (getSession().isFeatureEnabled( FeatureCatalog.BasketTrader) ) {
			addItem( new InstantRemovalOption(this, "Instant_removal_of_basket_orders"));
		}
	}
}
