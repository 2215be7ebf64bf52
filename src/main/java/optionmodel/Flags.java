package optionmodel;

import jclient.Contract2;

public class Flags
{
    private static final Flags INSTANCE = new Flags();

    /** The one instance, for callers that ask it about a contract's model. */
    public static Flags instance()
    {
        return INSTANCE;
    }

    /** True once the contract holds its option model. */
    public boolean hasModel(Contract2 contract)
    {
        return contract.getOptionModel() != null;
    }

    /** An underlying's dividends are active when its dividend source is manual. */
    public static boolean isActive(SymbolKey key)
    {
        return "Manual".equals(EquityOptionModelManager.getDividendSources().get(key));
    }

    public static void setActive(SymbolKey key, boolean active)
    {
        EquityOptionModelManager.getDividendSources().put(key, active ? "Manual" : "Auto");
    }

    /** The schedule stored for the underlying (an UnderlyingSchedule), or null. */
    @SuppressWarnings("unchecked")
    public static <T> T getSchedule(SymbolKey key)
    {
        return (T) EquityOptionModelManager.getSchedules().get(key);
    }

    public static void putSchedule(SymbolKey key, Object schedule)
    {
        EquityOptionModelManager.getSchedules().put(key, schedule);
    }
}
