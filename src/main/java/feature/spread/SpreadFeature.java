package feature.spread;

public class SpreadFeature {
}
