package feature.selector;

public class MFeature extends Feature {
}
