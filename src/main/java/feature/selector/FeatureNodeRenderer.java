package feature.selector;

public class FeatureNodeRenderer {
}
