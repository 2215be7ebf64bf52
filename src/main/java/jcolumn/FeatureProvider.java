package jcolumn;

public interface FeatureProvider {
}
