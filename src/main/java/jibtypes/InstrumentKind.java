package jibtypes;

public class InstrumentKind {
}
