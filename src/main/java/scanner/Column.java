package scanner;

import jutils.StringUtils;

import jxmlable.DontObfuscate;

/**
 * A result column a scan type offers, as the scanner parameters describe it: its id, its name and
 * the language namespace its text belongs to.
 */
public class Column
        implements Cloneable, DontObfuscate
{
    private int m_colId;
    private String m_name;
    private String m_namespace;

    public int getId()
    {
        return m_colId;
    }

    public String getName()
    {
        return m_name;
    }

    public String getNamespace()
    {
        return m_namespace;
    }

    @Override
    public Object clone()
    {
        try
        {
            return super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
            StringUtils.logError(ex.getMessage());
            return null;
        }
    }

    @Override
    public boolean equals(Object o)
    {
        if (!(o instanceof Column) || o.getClass() != getClass())
            return false;
        Column c = (Column) o;
        return m_colId == c.m_colId && StringUtils.equal(m_name, c.m_name);
    }

    @Override
    public int hashCode()
    {
        return m_colId;
    }

    @Override
    public String toString()
    {
        return m_name + "(" + m_colId + ")";
    }
}
