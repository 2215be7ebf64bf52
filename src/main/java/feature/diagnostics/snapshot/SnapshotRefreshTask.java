package feature.diagnostics.snapshot;

public class SnapshotRefreshTask {
}
