package jclient;

/**
 * A trading right the session may hold, by name.
 */
public class TradingPermission {
    public static final TradingPermission DEACTIVATE = new TradingPermission("DEACTIVATE");

    private final String name;

    private TradingPermission(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
