package generictick;

/** A field of the tick data, by name. */
public class TickField {
    private final String name;

    public TickField(String name) {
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
