package scanner;

import java.util.HashSet;
import java.util.Iterator;

import jutils.EntryList;
import jutils.FaceValueField;
import jutils.KeyValue;
import jutils.KeyValueList;

/**
 * The key/value settings of a scanner filter.
 */
public class AdvancedFilter
{
    private final KeyValueList m_data = new KeyValueList();

    public KeyValueList getData()
    {
        return m_data;
    }

    public boolean isEmpty()
    {
        return m_data.isEmpty();
    }

    /**
     * Sets the value of key; a null or empty value removes the key. True when the key now has a
     * value.
     */
    public boolean setValue(String key, String value)
    {
        for (Iterator it = m_data.iterator(); it.hasNext();) {
            if (((KeyValue) it.next()).getKey().equals(key))
                it.remove();
        }
        if (value != null && value.length() > 0) {
            m_data.add(key, value);
            return true;
        }
        return false;
    }

    /**
     * Two filters are equal when they hold the same key/value pairs, in any order.
     */
    public boolean equals(Object o)
    {
        if (!(o instanceof AdvancedFilter))
            return false;
        return new HashSet(m_data).equals(new HashSet(((AdvancedFilter) o).m_data));
    }

    public int hashCode()
    {
        return new HashSet(m_data).hashCode();
    }

    /**
     * The filter's settings as entries of code and value, in their order; a new list, so a caller
     * may drop entries from it.
     */
    public EntryList getEntries()
    {
        EntryList entries = new EntryList();
        for (Iterator it = m_data.iterator(); it.hasNext();) {
            KeyValue data = (KeyValue) it.next();
            entries.add(new FaceValueField(data.getKey(), data.getValue()));
        }
        return entries;
    }

    /**
     * Takes over the settings of the other filter; a key both hold gets the other filter's value.
     */
    public void add(AdvancedFilter other)
    {
        for (Iterator it = other.m_data.iterator(); it.hasNext();) {
            KeyValue data = (KeyValue) it.next();
            setValue(data.getKey(), data.getValue());
        }
    }

    /** The value of the key; null when the filter has none. */
    public String getValue(String key)
    {
        for (Iterator it = m_data.iterator(); it.hasNext();) {
            KeyValue data = (KeyValue) it.next();
            if (data.getKey().equals(key))
                return data.getValue();
        }
        return null;
    }

    // whether the filter's settings are joined with OR rather than AND; set by nothing the code has
    private transient boolean orMode;

    /** The filter's state a filter panel shows: whether its settings are joined with OR. */
    public boolean getFilterState()
    {
        return orMode;
    }

    /** A filter of its own with the same settings. */
    public AdvancedFilter toFilter()
    {
        AdvancedFilter copy = new AdvancedFilter();
        copy.add(this);
        return copy;
    }
}
