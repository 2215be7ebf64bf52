package talrenex;

/**
 * One sort key of the trades table: a column id and a direction. Column -2 sorts by the order the
 * rows were made, the date column (10) by the row's latest transaction time, other columns by their
 * text. NULL sorts nothing and has no description.
 */
public class ExecSortKey {
    public static final ExecSortKey NULL = new ExecSortKey(-1, true);

    private final int column;
    private boolean ascending;

    public ExecSortKey(int column, boolean ascending) {
        this.column = column;
        this.ascending = ascending;
    }

    public int getColumn() {
        return column;
    }

    public void toggleDirection() {
        ascending = !ascending;
    }

    public int compare(TreeRow first, TreeRow second) {
        int result;
        if (column == -1) {
            return 0;
        } else if (column == -2) {
            result = Integer.compare(first.getSerial(), second.getSerial());
        } else if (column == 10) {
            result = Long.compare(first.getLastTime(), second.getLastTime());
        } else {
            CellFormatter formatter = new CellFormatter();
            result = String.valueOf(formatter.formatCell(column, first)).compareTo(
                    String.valueOf(formatter.formatCell(column, second)));
        }
        return ascending ? result : -result;
    }

    public String getDescription(ExecTableColumnCollection columns) {
        return (column < 0) ? null : columns.getColumnName(column);
    }
}
