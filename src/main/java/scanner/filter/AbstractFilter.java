package scanner.filter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import scanner.ScanParameterResponse;

import scanner.permission.PermissionLevel;
import scanner.permission.PermissionSpec;

/**
 * Base of the scanner's filters, as the scanner parameters list them.
 */
public class AbstractFilter
{
    // the access XML name the parameters give the filter, as for scan types
    private String m_access;

    /**
     * The filter's permission: its access level, one of the shared specs (null access gives the
     * default level).
     */
    public PermissionSpec getPermission()
    {
        return (PermissionSpec) PermissionLevel.fromXmlName(m_access, false);
    }

    // the code, names and fields (the values a filter entry sets) the parameters give the filter
    private String m_code;
    private String m_displayName;
    private String m_searchName;
    private List m_fields = new ArrayList();
    // the instrument types the filter is offered for, comma separated; none listed: every type
    private String m_instruments;

    public String getCode()
    {
        return m_code;
    }

    /**
     * The name to show: the search name when it is preferred and the filter has one, else the
     * display name.
     */
    public String getDisplayName(boolean preferSearchName)
    {
        if (preferSearchName && m_searchName != null)
        {
            return m_searchName;
        }
        return m_displayName;
    }

    /** The filter's fields in their order; the first is its main field. */
    public List getFields()
    {
        return m_fields;
    }

    /** The filter's main field (a range filter's min field); null when it has none. */
    public AbstractField getField()
    {
        return m_fields.isEmpty() ? null : (AbstractField) m_fields.get(0);
    }

    /**
     * Whether an entry with the code belongs to this filter: the filter's own code or the code of
     * one of its fields.
     */
    public boolean matches(String code)
    {
        if (code == null)
        {
            return false;
        }
        if (code.equals(m_code))
        {
            return true;
        }
        for (Iterator it = m_fields.iterator(); it.hasNext();)
        {
            if (code.equals(((AbstractField) it.next()).getCode()))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether the filter is offered for the instrument type: it lists the type, or lists none.
     */
    public boolean isOfferedFor(String instrumentType)
    {
        if (m_instruments == null || m_instruments.trim().length() == 0)
        {
            return true;
        }
        for (StringTokenizer tokens = new StringTokenizer(m_instruments, ","); tokens.hasMoreTokens();)
        {
            if (tokens.nextToken().trim().equals(instrumentType))
            {
                return true;
            }
        }
        return false;
    }

    /**
     * The keys a query sets for this filter (its own code and its fields' codes), which a user
     * without the filter's permission may not send.
     */
    public List getRestrictedKeys(ScanParameterResponse parameters)
    {
        List keys = new ArrayList();
        if (m_code != null)
        {
            keys.add(m_code);
        }
        for (Iterator it = m_fields.iterator(); it.hasNext();)
        {
            String code = ((AbstractField) it.next()).getCode();
            if (code != null && !keys.contains(code))
            {
                keys.add(code);
            }
        }
        return keys;
    }

    /** What a search panel keeps the filter's entry under: its code. */
    public String getQualifier()
    {
        return m_code;
    }
}
