/*
 * A named range for how a price is watched; new AlertDataBuilder conditions start with DEFAULT.
 */
package trader.alert.data;

public class AlertRange {
    public static final AlertRange DEFAULT = new AlertRange("DEFAULT");

    private final String name;

    /**
     * Protected, so only subclasses and this package can add other ranges.
     */
    protected AlertRange(String name) {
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
