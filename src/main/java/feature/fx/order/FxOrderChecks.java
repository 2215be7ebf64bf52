package feature.fx.order;

public class FxOrderChecks {
}
