package feature.selector;

public class FeatureGate {
}
