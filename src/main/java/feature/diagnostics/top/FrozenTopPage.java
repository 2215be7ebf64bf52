package feature.diagnostics.top;

public class FrozenTopPage {
}
