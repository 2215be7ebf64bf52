package feature.diagnostics.scanner;

public class ScannerPage {
}
