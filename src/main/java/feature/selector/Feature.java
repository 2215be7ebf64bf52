package feature.selector;

public class Feature {
}
