package feature.selector;

import java.awt.Component;

/**
 * Lets an action run only when the feature its class needs is enabled.
 */
public class FeatureGate {
    private final FeatureHandler features;

    public FeatureGate(FeatureHandler features) {
        this.features = features;
    }

    /**
     * Whether the feature that the action's class needs, if any, is enabled.
     */
    public boolean isEnabled(Object action, Component source) {
        return features.isEnabled(FeatureRegistry.requiredFor(action.getClass()));
    }

    /**
     * The name of the feature the class needs (two rules may share a key), or null when it needs none.
     */
    public String getRequiredFeatureId(Class type, Component source) {
        FeatureRule rule = FeatureRegistry.requiredFor(type);
        return rule == null ? null : rule.getName();
    }
}
