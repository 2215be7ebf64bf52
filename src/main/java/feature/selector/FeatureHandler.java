package feature.selector;

public interface FeatureHandler {
}
