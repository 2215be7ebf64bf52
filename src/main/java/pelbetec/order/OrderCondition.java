package pelbetec.order;

public enum OrderCondition {
}
