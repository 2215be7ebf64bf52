package scanner.filter;

/**
 * A filter on a range: its fields are the min and the max bound; its own code takes a band
 * around the value (a percentage, or "SAME").
 */
public class RangeFilter extends AbstractFilter
{
    /** The max bound's field; null when the filter has no second field. */
    public AbstractField getMaxField()
    {
        return getFields().size() < 2 ? null : (AbstractField) getFields().get(1);
    }

    // whether the parameters let the min bound exceed the max bound
    private String m_skipRangeCheck;

    /** The min bound's field: the filter's main field. */
    public AbstractField getFromField()
    {
        return getField();
    }

    /** The max bound's field. */
    public AbstractField getToField()
    {
        return getMaxField();
    }

    /** Whether the filter takes a min bound above its max bound ("yes", "true" or "1" in the parameters). */
    public boolean skipsRangeCheck()
    {
        return "yes".equalsIgnoreCase(m_skipRangeCheck) || "true".equalsIgnoreCase(m_skipRangeCheck) || "1".equals(m_skipRangeCheck);
    }
}
