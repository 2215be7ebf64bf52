package scanner.layout;

/**
 * The saved layout of a scanner page's criteria panel: whether it is pinned open and whether it
 * is expanded.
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
}
