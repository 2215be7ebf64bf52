package scanner;

import java.util.HashSet;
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

    private String m_code;
    private String m_name;
    private String m_secType;
    private String m_locationCode;
    private String m_group;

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
}
