package app.portfolio;

public class SnapshotSink {
}
