package jalrotor.base;

/**
 * Where an account table's column widths come from besides their content: a minimum per column,
 * and the widths the user saved, which the table saves again when they no longer match.
 */
public interface ColumnWidthProvider {
    int getMinimumWidth(AccountTable2 table, int viewColumn);

    /**
     * The saved width of the column; 0 when none is saved.
     */
    int getSavedWidth(AccountTable2 table, int viewColumn);

    void saveWidths(AccountTable2 table);
}
