package jcolumn.quote;

import jclient.RowContext;

import jcolumn.Column;

import jfix.CharUtils;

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

    /** Whether the row's contract is a quote request. */
    protected static boolean hasRfq(RowContext quote)
    {
        return quote.getSnapshot() != null && quote.getSnapshot().getRfqDetails() != null;
    }

    /** The side the customer asks a quote for: the quote request's own side (FIX side code). */
    protected static char getCustomerSide(RowContext quote)
    {
        return quote.getSnapshot().getSide();
    }

    /** The dealer takes the other side of the customer's. */
    protected static char getDealerSide(RowContext quote)
    {
        return CharUtils.isBuy(getCustomerSide(quote)) ? CharUtils.SELL : CharUtils.BUY;
    }
}
