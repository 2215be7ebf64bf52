/*
 * Holds one nested static class, DebugArea, and neither class declares fields or methods.
 */
package solleza.update;

public class ChartLogWriter {
    public static class DebugArea {
    }
}
