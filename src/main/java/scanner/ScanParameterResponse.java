package scanner;

import jxmlable.DontObfuscate;

import scanner.filter.FilterList;

/**
 * The scanner parameters the server sends.
 */
public class ScanParameterResponse
        implements DontObfuscate
{
    /**
     * The response before any parameters have arrived; callers compare against it by identity.
     */
    public static final ScanParameterResponse EMPTY = new ScanParameterResponse();

    private ColumnSets m_columnSets;
    private InstrumentList m_instruments;
    private InstrumentGroupList m_instrumentGroups;
    private LocationTree m_locations;
    private FilterList m_filters;

    public ColumnSets getColumnSets()
    {
        return m_columnSets;
    }

    public InstrumentList getInstruments()
    {
        return m_instruments;
    }

    public InstrumentGroupList getInstrumentGroups()
    {
        return m_instrumentGroups;
    }

    public LocationTree getLocations()
    {
        return m_locations;
    }

    public FilterList getFilters()
    {
        return m_filters;
    }

    /**
     * The items of the response that the scanner page offers: its instruments, none when the
     * parameters list none.
     */
    public InstrumentList getItems()
    {
        return m_instruments != null ? m_instruments : new InstrumentList();
    }

    /**
     * True when no parameters have arrived: no response, or the EMPTY marker.
     */
    public static boolean isEmptyResponse(ScanParameterResponse response)
    {
        return response == null || response == EMPTY;
    }
}
