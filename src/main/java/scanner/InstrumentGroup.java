package scanner;

/**
 * A group of instruments of the scanner parameters; instruments name their group.
 */
public class InstrumentGroup extends ScannerListItem
{
    private String m_name;
    private String m_displayName;

    public String getName()
    {
        return m_name;
    }

    public String getDisplayName()
    {
        return m_displayName;
    }
}
