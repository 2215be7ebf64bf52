package jibtypes;

public enum OrderType {
}
