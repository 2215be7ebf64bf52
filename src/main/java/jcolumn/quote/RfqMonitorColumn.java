package jcolumn.quote;

public class RfqMonitorColumn
{
    public RfqMonitorColumn(Object arg0, Object arg1, Object arg2)
    {
    }
}
