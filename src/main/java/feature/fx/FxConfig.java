package feature.fx;

public class FxConfig {
}
