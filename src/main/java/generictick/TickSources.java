package generictick;

public class TickSources {
    /** The fundamental ratios every stock has. */
    public static final GenericTick DEFAULT_SOURCE = new GenericTick(40, "FUNDAMENTAL_RATIOS", jfix.OrderType.STOCK);
}
