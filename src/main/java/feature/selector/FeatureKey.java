package feature.selector;

public class FeatureKey {
}
