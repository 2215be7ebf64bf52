package feature.diagnostics;

public class RefreshListener {
}
