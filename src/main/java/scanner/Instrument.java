package scanner;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * An instrument of the scanner parameters (stocks, options, bonds...): its code is the one scan
 * types list their instruments by (ScanType.STK_CODE, "OPT", "EFP").
 */
public class Instrument extends ScannerListItem
{
    public static final Instrument BOND = new Instrument("BOND");

    /** The stock instrument: stock scans list it by ScanType.STK_CODE. */
    public static final Instrument STOCK = new Instrument(ScanType.STK_CODE);
    public static final Instrument STOCKS = STOCK;

    /** The generic scan instrument: a scan of it may find no location of its own. */
    public static final Instrument DEFAULT = new Instrument(ScanType.GENERIC_INSTRUMENT);

    private String m_code;
    private String m_name;
    private String m_secType;
    private String m_locationCode;
    private String m_group;
    private String m_exchanges;

    public Instrument()
    {
    }

    Instrument(String code)
    {
        m_code = code;
    }

    public String getCode()
    {
        return m_code;
    }

    public String getName()
    {
        return m_name;
    }

    public String getSecType()
    {
        return m_secType;
    }

    /**
     * The key of the instrument's node in the location tree.
     */
    public String getLocationCode()
    {
        return m_locationCode;
    }

    /**
     * The location codes of the instrument (its location code may list several, comma separated).
     */
    public Set getLocationCodes()
    {
        return m_locationCode == null ? EMPTY_SET : parseCommaSet(m_locationCode);
    }

    /** The name of the instrument group the instrument belongs to. */
    public String getGroup()
    {
        return m_group;
    }

    @Override
    public String toString()
    {
        return m_name != null ? m_name : m_code;
    }

    /**
     * The instrument types the instrument stands for: its code, as scan types list it.
     */
    public Set getAllTypes()
    {
        Set types = new HashSet();
        if (m_code != null)
        {
            types.add(m_code);
        }
        return types;
    }

    /**
     * The instrument's types that some location of the tree scans; empty when none does.
     */
    public Set getTypesIn(LocationTree tree)
    {
        if (tree == null || tree.filterFor(this, false).isEmpty())
        {
            return new HashSet();
        }
        return getAllTypes();
    }

    /**
     * An instrument tied to no location takes the scan types of its type wherever it is scanned.
     */
    public boolean acceptsAllTypes()
    {
        return m_locationCode == null;
    }

    /**
     * Whether the instrument can be scanned: the parameters gave it a code.
     */
    public boolean isSupported()
    {
        return m_code != null;
    }

    /**
     * The code a scan of the instrument sends: its types that some location of the tree scans,
     * comma separated; empty when none does.
     */
    public String getCode(LocationTree tree)
    {
        StringBuilder code = new StringBuilder();
        for (Iterator it = getTypesIn(tree).iterator(); it.hasNext();)
        {
            if (code.length() > 0)
            {
                code.append(',');
            }
            code.append(it.next());
        }
        return code.toString();
    }

    /** A global instrument is scanned in several locations: its location code lists more than one. */
    public boolean isGlobal()
    {
        return getLocationCodes().size() > 1;
    }

    /** The exchanges the parameters list for the instrument itself, comma separated. */
    public String getExchanges()
    {
        return m_exchanges;
    }

    /** The node of the tree whose exchanges a scan of the instrument uses. */
    public Location getExchangeNode(LocationTree tree)
    {
        return tree.findNode(this, false);
    }

    /** The same instrument: one of the same code, name and locations (a scan read from its file names the parameters' instrument). */
    public boolean equals(Object o)
    {
        if (o == this)
        {
            return true;
        }
        if (!(o instanceof Instrument))
        {
            return false;
        }
        final Instrument other = (Instrument) o;
        return m_code != null && m_code.equals(other.m_code) && same(m_name, other.m_name) && same(m_locationCode, other.m_locationCode);
    }

    private static boolean same(Object a, Object b)
    {
        return a == null ? b == null : a.equals(b);
    }

    public int hashCode()
    {
        return m_code == null ? 0 : m_code.hashCode();
    }
}
