package generictick;

public class TickTypes {
    public static final TickType BID = new TickType("BID");
    public static final TickType ASK = new TickType("ASK");
    public static final TickType AUCTION = new TickType("AUCTION");
    /** The type of ticks that are filtered out. */
    public static final TickType EXCLUDED = new TickType("EXCLUDED");
}
