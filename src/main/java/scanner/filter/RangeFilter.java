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
}
