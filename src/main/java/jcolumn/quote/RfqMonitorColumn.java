package jcolumn.quote;

import jcolumn.Column;

/**
 * Base of the RFQ monitor's quote columns.
 */
public abstract class RfqMonitorColumn extends Column
{
    /** Shared flag that the quote columns read and bump; 0 takes the normal paths. */
    public static int refreshCount;

    public RfqMonitorColumn(int id, int key, Object type)
    {
        super(id, key, type);
    }
}
