/*
 * A named timing for when a price is watched; new AlertDataBuilder conditions start with DEFAULT.
 */
package trader.alert.data;

public class AlertTiming {
    public static final AlertTiming DEFAULT = new AlertTiming("DEFAULT");

    private final String name;

    /**
     * Protected, so only subclasses and this package can add other timings.
     */
    protected AlertTiming(String name) {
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
