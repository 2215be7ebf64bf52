package scanner;

import jxmlable.DontObfuscate;

/**
 * A named set of columns that column entries may refer to.
 */
public class ColumnSet
        implements DontObfuscate
{
    private String m_name;
    private Columns m_columns;

    public String getName()
    {
        return m_name;
    }

    public Columns getColumns()
    {
        return m_columns;
    }
}
