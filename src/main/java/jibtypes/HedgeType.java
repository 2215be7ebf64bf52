package jibtypes;

public enum HedgeType {
}
