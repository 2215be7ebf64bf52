package scanner;

import java.util.Iterator;
import java.util.Set;

/**
 * A node of the scanner parameters' location tree (a region, a country, an exchange): its code,
 * its name, the instrument types it holds (comma separated, as ScanType lists them) and its child
 * locations.
 */
public class Location extends ScannerListItem
{
    private String m_displayName;
    private String m_locationCode;
    private String m_instruments;
    private LocationTree m_children;
    private String m_delayedOnly;
    private String m_global;

    private boolean selected;

    /**
     * @return true when the user has selected this location
     */
    public boolean isSet()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    public String getDisplayName()
    {
        return m_displayName;
    }

    public String getLocationCode()
    {
        return m_locationCode;
    }

    /** The child locations; null or empty for a leaf. */
    public LocationTree getChildren()
    {
        return m_children;
    }

    public boolean isLeaf()
    {
        return m_children == null || m_children.isEmpty();
    }

    /** The instrument types scanned at this location. */
    public Set getInstruments()
    {
        return m_instruments == null ? EMPTY_SET : parseCommaSet(m_instruments);
    }

    public boolean hasInstruments()
    {
        return !getInstruments().isEmpty();
    }

    /**
     * True when this location or one below it has the code.
     */
    public boolean hasLocationCode(String code)
    {
        if (code == null)
        {
            return false;
        }
        if (code.equals(m_locationCode))
        {
            return true;
        }
        if (m_children != null)
        {
            for (Iterator it = m_children.iterator(); it.hasNext();)
            {
                if (((Location) it.next()).hasLocationCode(code))
                {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A copy of the location with the given children (the location of a filtered tree).
     */
    Location withChildren(LocationTree children)
    {
        Location copy = (Location) clone();
        copy.m_children = children;
        return copy;
    }

    /**
     * Whether the location offers only delayed data ("yes", "true" or "1" in the parameters).
     */
    public boolean isDelayedOnly()
    {
        return parseBoolean(m_delayedOnly);
    }

    /**
     * Whether the location stands for the whole world ("yes", "true" or "1" in the parameters).
     */
    public boolean isGlobal()
    {
        return parseBoolean(m_global);
    }

    /** Whether a scan asking for the delivery criteria may use this location. */
    boolean meets(DeliveryCriteria criteria)
    {
        return criteria == DeliveryCriteria.ANY || (criteria == DeliveryCriteria.REALTIME) != isDelayedOnly();
    }
}
