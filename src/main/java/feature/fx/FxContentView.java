package feature.fx;

public class FxContentView {
}
