package scanner;

import java.util.Iterator;

import jfix.OrderType;

import jutils.KeyValue;

import jxmlable.DontObfuscate;

import scanner.filter.AbstractFilter;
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
    private ScanTypeList m_scanTypeList;
    private String m_warning;
    // the search panel's layouts (ScannerLayout), by the instruments they serve
    private java.util.List m_layouts;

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

    /** The scan types the parameters offer; none when they list none. */
    public ScanTypeList getScanTypes()
    {
        return m_scanTypeList != null ? m_scanTypeList : new ScanTypeList();
    }

    /** The locations a scan may cover: the whole location tree; empty when the parameters list none. */
    public LocationTree getScope()
    {
        return m_locations != null ? m_locations : new LocationTree();
    }

    /**
     * The filters of the given filter set. The parameters carry the default set only, so another
     * set has no filters.
     */
    public FilterList getFilters(OrderType filterSet)
    {
        return OrderType.DEFAULT_FILTER.equals(filterSet) && m_filters != null ? m_filters : new FilterList();
    }

    /**
     * The filters the parameters offer for the instrument (any instrument for null); with an
     * advanced filter, only those it sets a value for.
     */
    public FilterList getFilters(Instrument instrument, AdvancedFilter filter)
    {
        FilterList result = new FilterList();
        if (m_filters == null)
        {
            return result;
        }
        for (Iterator it = m_filters.iterator(); it.hasNext();)
        {
            AbstractFilter candidate = (AbstractFilter) it.next();
            if (instrument != null && !candidate.isOfferedFor(instrument.getCode()))
            {
                continue;
            }
            if (filter != null && !usesFilter(filter, candidate))
            {
                continue;
            }
            result.add(candidate);
        }
        return result;
    }

    private static boolean usesFilter(AdvancedFilter filter, AbstractFilter candidate)
    {
        for (Iterator it = filter.getData().iterator(); it.hasNext();)
        {
            if (candidate.matches(((KeyValue) it.next()).getKey()))
            {
                return true;
            }
        }
        return false;
    }

    /** The warning the server sent with the parameters; null when there is none. */
    public String getWarning()
    {
        return m_warning;
    }

    public boolean hasWarning()
    {
        return m_warning != null && m_warning.trim().length() > 0;
    }

    /**
     * The market scanner can be used when the parameters offer at least one scan type (for a
     * restricted server, after the scan types the user may not run are removed).
     */
    public boolean isAvailable()
    {
        return m_scanTypeList != null && !m_scanTypeList.isEmpty();
    }

    /** The search panel's layout for the instrument: the first the parameters give for it; null when none. */
    public scanner.layout.ScannerLayout getLayout(Instrument instrument)
    {
        if (m_layouts == null || instrument == null)
        {
            return null;
        }
        for (Iterator it = m_layouts.iterator(); it.hasNext();)
        {
            scanner.layout.ScannerLayout layout = (scanner.layout.ScannerLayout) it.next();
            if (layout.isFor(instrument.getCode()))
            {
                return layout;
            }
        }
        return null;
    }

    /** The filters the layout's root shows, in the parameters' order; none for a missing root. */
    public FilterList getFilterList(scanner.layout.ScannerLayout layout, scanner.layout.LayoutComponent root)
    {
        FilterList result = new FilterList();
        if (m_filters == null || root == null)
        {
            return result;
        }
        for (Iterator it = m_filters.iterator(); it.hasNext();)
        {
            AbstractFilter filter = (AbstractFilter) it.next();
            if (root.shows(filter.getCode()))
            {
                result.add(filter);
            }
        }
        return result;
    }
}
