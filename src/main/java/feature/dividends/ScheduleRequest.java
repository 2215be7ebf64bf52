package feature.dividends;

import optionmodel.Expiry;

/** A request for the dividend schedule of an underlying up to an expiry. */
public class ScheduleRequest
{
    private final long conId;
    private final Object context;
    private final Expiry expiry;

    public ScheduleRequest(long conId, Object context, Expiry expiry)
    {
        this.conId = conId;
        this.context = context;
        this.expiry = expiry;
    }

    public long getConId()
    {
        return conId;
    }

    public Object getContext()
    {
        return context;
    }

    public Expiry getExpiry()
    {
        return expiry;
    }
}
