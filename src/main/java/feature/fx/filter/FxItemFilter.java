package feature.fx.filter;

public class FxItemFilter {
}
