package jcolumn;

/**
 * A named group of columns that a configuration applies to; DEFAULT is the group of all columns.
 */
public class ColumnGroup {
    public static final ColumnGroup DEFAULT = new ColumnGroup("Default");

    private final String m_key;

    public ColumnGroup(String key) {
        m_key = key;
    }

    public String getKey() {
        return m_key;
    }

    public String toString() {
        return m_key;
    }
}
