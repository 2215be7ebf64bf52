package veldaren;

import feature.selector.FeatureRule;

/** Something shown only where a feature of the program is on. */
public interface FeatureProvider {
    FeatureRule getFeatureRule();
}
