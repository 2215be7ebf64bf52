/*
 * A Named entry that also carries a FeatureRule, which PluginAction enables before opening the
 * entry.
 */
package feature.configure;

import feature.selector.FeatureRule;

public interface FeatureNamed extends Named{

	public abstract FeatureRule getFeature();
}
