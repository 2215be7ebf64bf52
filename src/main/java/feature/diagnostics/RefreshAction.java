package feature.diagnostics;

public class RefreshAction {
}
