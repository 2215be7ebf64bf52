package feature.fx.filter;

public class FxAccountFilter {
}
