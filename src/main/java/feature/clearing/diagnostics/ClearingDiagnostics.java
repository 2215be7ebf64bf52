package feature.clearing.diagnostics;

public class ClearingDiagnostics {
}
