package jibtypes;

public enum InstrumentType {
}
