package feature.fx;

public class FxHost {
}
