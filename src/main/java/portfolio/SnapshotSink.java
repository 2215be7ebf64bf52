package portfolio;

public class SnapshotSink {
}
