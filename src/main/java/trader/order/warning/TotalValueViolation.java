package trader.order.warning;

public class TotalValueViolation
{
    /** Why a total value check failed: the value is too high, no data, or no rate for the currency. */
    public static enum Cause
    {
        VALUE, NO_DATA, NO_CURRENCY
    }
}
