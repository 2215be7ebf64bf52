package jibtypes;

public class InstrumentKind {
    public static final InstrumentKind STANDARD = new InstrumentKind("STANDARD");

    private final String name;

    protected InstrumentKind(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return name;
    }
}
