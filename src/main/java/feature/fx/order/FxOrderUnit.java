package feature.fx.order;

public class FxOrderUnit {
}
