package trader.common.data.table;

import javax.swing.Icon;

/**
 * Icons of table headers.
 */
public class TableIcons {
    /** The sort arrow of a column: descending or ascending, for a header of the given font size. */
    public static Icon sortIcon(boolean descending, int size) {
        return SortIcons.getIcon(descending, size);
    }
}
