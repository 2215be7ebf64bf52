package feature.selector;

/**
 * Told when a feature is added, removed, changed or reset.
 */
public interface FeatureListener {
    void featureChanged(FeatureChangeEvent event);
}
