package scanner;

public class ScannerFormatter
{
    /** The key title panes are ordered by. */
    public static int getSortKey(TitlePane pane)
    {
        return pane.getSortRow();
    }
}
