package optionmodel;

import java.util.HashMap;
import java.util.Map;

public class EquityOptionModelManager
{
    /**
     * Guard flag read by the model classes; 0 is the normal mode.
     */
    public static int guard;

    /** Manual dividend schedules received, by underlying (SymbolKey to UnderlyingSchedule). */
    private static final Map schedules = new HashMap();

    /** The dividend source of each underlying, "Manual" or "Auto". */
    private static final Map dividendSources = new HashMap();

    static Map getSchedules()
    {
        return schedules;
    }

    static Map getDividendSources()
    {
        return dividendSources;
    }
}
