package feature.selector;

public class FeatureRegistry {
}
