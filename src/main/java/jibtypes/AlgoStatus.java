package jibtypes;

public enum AlgoStatus {
}
