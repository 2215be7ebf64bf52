/*
 * Shared field constants; TickField lacks equals, so instances compare by identity.
 */
package generictick;

public class TickFields {
    public static final TickField VOLUME_RATE = new TickField("VOLUME_RATE");
    public static final TickField VWAP = new TickField("VWAP");
}
