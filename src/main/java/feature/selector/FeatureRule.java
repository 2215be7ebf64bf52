package feature.selector;

public class FeatureRule {
}
