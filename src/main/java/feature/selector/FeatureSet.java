package feature.selector;

public class FeatureSet {
}
