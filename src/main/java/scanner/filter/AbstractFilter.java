package scanner.filter;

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
}
