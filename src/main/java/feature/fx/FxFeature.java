package feature.fx;

public class FxFeature {
}
