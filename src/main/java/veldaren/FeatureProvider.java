package veldaren;

public interface FeatureProvider {
}
