/*
 * Names the statistics-column ticks in one place. Most are new ticks with ids 20 to 26, while NEWS
 * and HISTORICAL_VOL reuse instances defined in GenericTick and GenericTicks.
 */
package generictick;

/** The generic ticks of the statistics columns, as generic ticks. */
public class GenericTickTypes {
    public static final GenericTick TRADE_COUNT = new GenericTick(20, "TRADE_COUNT");
    public static final GenericTick TRADE_RATE = new GenericTick(21, "TRADE_RATE");
    /**
     * This is the same object as GenericTick.NEWS, so identity-based lookups such as
     * GenericTickSet's contains find either name.
     */
    public static final GenericTick NEWS = GenericTick.NEWS;
    public static final GenericTick OPEN_INTEREST = new GenericTick(22, "OPEN_INTEREST");
    public static final GenericTick VOLUME = new GenericTick(23, "OPTION_CALL_PUT_VOLUME");
    public static final GenericTick OPTION_VOLUME = new GenericTick(24, "OPTION_VOLUME");
    public static final GenericTick IMPLIED_VOL = new GenericTick(25, "IMPLIED_VOLATILITY");
    public static final GenericTick CLOSING_IMPLIED_VOL = new GenericTick(26, "CLOSING_IMPLIED_VOLATILITY");
    public static final GenericTick HISTORICAL_VOL = GenericTicks.HISTORICAL_VOLATILITY;
}
