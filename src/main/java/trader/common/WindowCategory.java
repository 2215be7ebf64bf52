/*
 * Window kinds as named constants; the private constructor lets only this class create instances.
 */
package trader.common;

/**
 * The kind of a tool window.
 */
public class WindowCategory {
    public static final WindowCategory MARKET_DEPTH = new WindowCategory("market_depth");

    private final String name;

    private WindowCategory(String name) {
        this.name = name;
    }

    public String toString() {
        return name;
    }
}
