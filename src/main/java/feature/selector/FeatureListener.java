package feature.selector;

public interface FeatureListener {
}
