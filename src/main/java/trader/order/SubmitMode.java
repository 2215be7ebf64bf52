/*
 * Defines named submit modes; only NORMAL is shown, and toString gives its name.
 */
package trader.order;

public class SubmitMode {
    public static final SubmitMode NORMAL = new SubmitMode("NORMAL");

    private final String name;

    protected SubmitMode(String name) {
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
