package jfix;

public class FeatureSet {
}
