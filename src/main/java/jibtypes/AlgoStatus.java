package jibtypes;

public enum AlgoStatus {
    MISSING
}
