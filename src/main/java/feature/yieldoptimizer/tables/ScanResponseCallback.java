package feature.yieldoptimizer.tables;

public class ScanResponseCallback {
}
