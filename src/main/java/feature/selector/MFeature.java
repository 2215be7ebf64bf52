package feature.selector;

/**
 * A feature made of several choices, of which the user selects one.
 */
public class MFeature extends Feature {
    public MFeature(FeatureRule rule) {
        super(rule);
    }
}
