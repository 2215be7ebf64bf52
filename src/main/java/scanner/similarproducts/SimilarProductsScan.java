package scanner.similarproducts;

import java.io.Serializable;

import jxmlable.DontObfuscate;

import scanner.AdvancedFilter;
import scanner.Instrument;
import scanner.InstrumentList;
import scanner.ScanParameterResponse;
import scanner.ScanType;

/**
 * One similar-products scan, as the scan list and the user's saved sections hold it: its id and
 * name, the section it fills, what it scans (instrument, location, scan type and filter), and the
 * text shown for it. The fields are filled from the scan list's XML; the html and the valid flag are
 * worked out on the client (ScanHtml).
 */
public class SimilarProductsScan implements DontObfuscate, Serializable
{
    /** No scan chosen; callers compare against it by identity. */
    public static final SimilarProductsScan EMPTY = new SimilarProductsScan();

    private int m_id;
    private String m_name;
    private int m_sectionId;
    private String m_value;
    private Instrument m_instrument;
    private String m_instrumentType;
    private String m_locationCode;
    private ScanType m_scanType;
    private AdvancedFilter m_filter;

    private transient String html;
    // a scan is taken as valid until ScanHtml finds its instrument or type no longer offered
    private transient boolean valid = true;

    public int getId()
    {
        return m_id;
    }

    public String getName()
    {
        return m_name;
    }

    public int getSectionId()
    {
        return m_sectionId;
    }

    /** The value the scan's fundamentals section shows. */
    public String getValue()
    {
        return m_value;
    }

    public Instrument getInstrument()
    {
        return m_instrument;
    }

    public String getInstrumentType()
    {
        return m_instrumentType;
    }

    public String getLocationCode()
    {
        return m_locationCode;
    }

    public ScanType getScanType()
    {
        return m_scanType;
    }

    public AdvancedFilter getAdvancedFilter()
    {
        return m_filter;
    }

    public String getHtml()
    {
        return html;
    }

    public void setHtml(String html)
    {
        this.html = html;
    }

    public void setValid(boolean valid)
    {
        this.valid = valid;
    }

    /**
     * The scan's instrument as the parameters name it, with the name of its location when the
     * location tree has it ("US Stocks, NASDAQ").
     */
    public String getInstrumentDescription(ScanParameterResponse response)
    {
        String text = m_instrument == null ? "" : m_instrument.toString();
        InstrumentList instruments = response.getInstruments();
        int index = instruments == null || m_instrument == null ? -1 : instruments.indexOf(m_instrument);
        if (index >= 0)
        {
            text = instruments.get(index).toString();
        }
        String location = response.getLocations() == null || m_locationCode == null ? null
            : response.getLocations().getLocationName(m_locationCode);
        return location == null ? text : text + ", " + location;
    }

    public void setInstrument(Instrument instrument)
    {
        m_instrument = instrument;
    }

    public void setScanType(ScanType scanType)
    {
        m_scanType = scanType;
    }

    public void setAdvancedFilter(AdvancedFilter filter)
    {
        m_filter = filter;
    }

    /** The scan's instrument (as getInstrumentDescription) and the scan type: "US Stocks, NASDAQ - Top". */
    public String getDescription(ScanParameterResponse response, ScanType type)
    {
        String text = getInstrumentDescription(response);
        return type == null || type == ScanType.NONE_TYPE ? text : text + " - " + type;
    }

    public void setId(int id)
    {
        m_id = id;
    }

    public void setName(String name)
    {
        m_name = name;
    }

    /** A scan with this one's settings, for the editor to change while this one stays as it is. */
    public SimilarProductsScan copy()
    {
        SimilarProductsScan copy = new SimilarProductsScan();
        copy.m_id = m_id;
        copy.m_name = m_name;
        copy.m_sectionId = m_sectionId;
        copy.m_value = m_value;
        copy.m_instrument = m_instrument;
        copy.m_instrumentType = m_instrumentType;
        copy.m_locationCode = m_locationCode;
        copy.m_scanType = m_scanType;
        copy.m_filter = m_filter;
        return copy;
    }
}
