package feature.selector;

public class FeatureId {
}
