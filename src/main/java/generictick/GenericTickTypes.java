package generictick;

/** The generic ticks of the statistics columns, as tick sources. */
public class GenericTickTypes {
    public static final TickSource TRADE_COUNT = new GenericTick(20, "TRADE_COUNT");
    public static final TickSource TRADE_RATE = new GenericTick(21, "TRADE_RATE");
    public static final TickSource NEWS = GenericTick.NEWS;
    public static final TickSource OPEN_INTEREST = new GenericTick(22, "OPEN_INTEREST");
    public static final TickSource VOLUME = new GenericTick(23, "OPTION_CALL_PUT_VOLUME");
    public static final TickSource OPTION_VOLUME = new GenericTick(24, "OPTION_VOLUME");
    public static final TickSource IMPLIED_VOL = new GenericTick(25, "IMPLIED_VOLATILITY");
    public static final TickSource CLOSING_IMPLIED_VOL = new GenericTick(26, "CLOSING_IMPLIED_VOLATILITY");
    public static final TickSource HISTORICAL_VOL = GenericTicks.HISTORICAL_VOLATILITY;
}
