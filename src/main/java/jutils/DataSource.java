package jutils;

/** Where market data comes from. */
public class DataSource {
    public static final DataSource ESIGNAL = new DataSource("ESIGNAL");
    public static final DataSource IB = new DataSource("IB");

    private final String name;

    private DataSource(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
