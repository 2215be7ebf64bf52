package feature.selector;

public class FeatureUsage {
}
