package scanner;

import jxmlable.DontObfuscate;

/**
 * The scanner parameters the server sends.
 */
public class ScanParameterResponse
        implements DontObfuscate
{
    private ColumnSets m_columnSets;

    public ColumnSets getColumnSets()
    {
        return m_columnSets;
    }
}
