package optionmodel;

public class Flags
{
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
