/*
 * Passes feature change events on to the ClientApp's account model handler, but only when the
 * changed feature's key equals the account-models key in FeatureCatalog; any other feature change
 * is ignored.
 */
package jclient;

import feature.selector.FeatureCatalog;
import feature.selector.FeatureChangeEvent;
import feature.selector.FeatureListener;
import jutils.StringUtils;

class AccountFeatureListener implements FeatureListener {
	final ClientApp context;

	AccountFeatureListener(
			final ClientApp context) {
		super();
		this.context = context;
	}

	public void featureChanged(
			final FeatureChangeEvent event) {
		if (StringUtils.equal(event.getFeature().getKey(), FeatureCatalog.AccountModels.getKey())) {
			ClientApp
					.accountModelHandler(context)
					.onAccountModelFeatureChanged();
		}
	}
}
