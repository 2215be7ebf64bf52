package jtable.basic;

/**
 * The column configuration a table shows: the columns of its primary and secondary sections (an
 * account page splits its columns so). apply() makes the edited sections the configuration's
 * columns and tells the tables showing them.
 */
public class ColumnConfig extends TableConfig {
    private final ColumnList primary = new ColumnList();
    private final ColumnList secondary = new ColumnList();

    public ColumnList getPrimary() {
        return primary;
    }

    public ColumnList getSecondary() {
        return secondary;
    }

    /** The primary columns, then the secondary ones, become the shown columns. */
    public void apply() {
        clear();
        addAll(primary);
        addAll(secondary);
        fireColumnsChanged(0, size() - 1);
    }
}
