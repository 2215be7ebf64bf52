package feature.diagnostics;

public class AutoRefreshListener {
}
