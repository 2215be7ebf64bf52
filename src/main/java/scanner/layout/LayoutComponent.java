package scanner.layout;

/**
 * One root of a scanner layout (ScannerSearchPanel): the group its pane stands in and the codes of
 * the filters it shows, as the scanner parameters give them.
 */
public class LayoutComponent
{
    private String m_group;
    // comma separated filter codes
    private String m_filters;

    public String getGroup()
    {
        return m_group;
    }

    /** Whether the root shows the filter of the code. */
    public boolean shows(String filterCode)
    {
        if (m_filters == null || filterCode == null)
        {
            return false;
        }
        String[] codes = m_filters.split(",");
        for (int i = 0; i < codes.length; i++)
        {
            if (codes[i].trim().equals(filterCode))
            {
                return true;
            }
        }
        return false;
    }
}
