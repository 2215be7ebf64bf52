package feature.selector;

public class FeatureNode {
}
