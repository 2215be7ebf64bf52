package index;

/**
 * Filter interface for {@link index.IndexInfo} instances.
 * 
 * @see index.IndexInfo#createCheckBox()
 */
public interface IndexFilter
{
    /**
     * Checks the given {@link index.IndexInfo} instance.
     * 
     * @param info checked index instance
     * @return true if the instance is accepted
     */
    boolean accepts( IndexInfo info );
}
