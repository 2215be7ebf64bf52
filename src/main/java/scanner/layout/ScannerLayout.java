package scanner.layout;

/**
 * The saved layout of a scanner page's criteria panel: whether it is pinned open and whether it
 * is expanded. As the scanner parameters give it, a layout of the search panel too: the
 * instruments it is for and its four roots (ScannerSearchPanel).
 */
public class ScannerLayout
{
    private boolean pinned;
    private boolean expanded = true;

    public boolean isPinned()
    {
        return pinned;
    }

    public void setPinned(boolean pinned)
    {
        this.pinned = pinned;
    }

    public boolean isExpanded()
    {
        return expanded;
    }

    public void setExpanded(boolean expanded)
    {
        this.expanded = expanded;
    }

    // comma separated instrument codes; none: every instrument
    private String m_instruments;
    private LayoutComponent m_first;
    private LayoutComponent m_second;
    private LayoutComponent m_third;
    private LayoutComponent m_fourth;

    /** Whether the layout serves the instrument's code. */
    public boolean isFor(String instrument)
    {
        if (m_instruments == null || m_instruments.trim().length() == 0)
        {
            return true;
        }
        String[] codes = m_instruments.split(",");
        for (int i = 0; i < codes.length; i++)
        {
            if (codes[i].trim().equals(instrument))
            {
                return true;
            }
        }
        return false;
    }

    public LayoutComponent getFirst()
    {
        return m_first;
    }

    public LayoutComponent getSecond()
    {
        return m_second;
    }

    public LayoutComponent getThird()
    {
        return m_third;
    }

    public LayoutComponent getFourth()
    {
        return m_fourth;
    }
}
