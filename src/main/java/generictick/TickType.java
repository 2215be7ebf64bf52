package generictick;

/** A kind of tick: bid, ask, auction ... */
public class TickType {
    private final String name;

    public TickType(String name) {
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
