package feature.selector;

public class FeatureView {
}
