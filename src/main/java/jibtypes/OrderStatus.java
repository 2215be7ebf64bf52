package jibtypes;

public enum OrderStatus {
}
