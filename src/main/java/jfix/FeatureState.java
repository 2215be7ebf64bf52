package jfix;

public class FeatureState {
}
