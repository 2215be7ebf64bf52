package talrenex;

public class SnapshotTrades {
}
