/*
 * Ticks the columns request, with ids 10 to 15. Two of them carry a security type, so isValid
 * accepts them only for contracts of that type.
 */
package generictick;

/** The generic ticks the columns ask for. */
public class GenericTicks {
    public static final GenericTick AVG_OPTION_VOLUME = new GenericTick(10, "AVG_OPTION_VOLUME");
    public static final GenericTick HISTORICAL_VOLATILITY = new GenericTick(11, "HISTORICAL_VOLATILITY");
    public static final GenericTick OPTION_IMPLIED_VOLATILITY = new GenericTick(12, "OPTION_IMPLIED_VOLATILITY");
    /**
     * Only warrant contracts pass isValid for this tick.
     */
    public static final GenericTick IB_WARRANT_IMPLIED_VOLATILITY = new GenericTick(13, "WARRANT_IMPLIED_VOLATILITY", jfix.OrderType.WARRANT);
    public static final GenericTick BOND_ANALYTICS = new GenericTick(14, "BOND_ANALYTICS", jfix.OrderType.BOND);
    public static final GenericTick MISC_STATS = new GenericTick(15, "MISC_STATS");
}
