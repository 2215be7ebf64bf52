package scanner;

public class ScannerFormatter
{
    /** The key title panes are ordered by. */
    public static int getSortKey(TitlePane pane)
    {
        return pane.getSortRow();
    }

    /** The distance of the row's scan result as the scanner sent it; null for a row without a result. */
    public static String formatDistance(ScanRow row)
    {
        final Contract contract = row.getContract2();
        return contract == null ? null : contract.getDistance();
    }
}
