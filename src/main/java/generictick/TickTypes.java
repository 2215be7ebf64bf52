package generictick;

public class TickTypes {
    public static final TickType BID = new TickType(50, "BID");
    public static final TickType ASK = new TickType(51, "ASK");
    public static final TickType AUCTION = new TickType(52, "AUCTION");
    /** The type of ticks that are filtered out. */
    public static final TickType EXCLUDED = new TickType(53, "EXCLUDED");
}
