package trader.order.warning;

public class PriceViolation
{
    public static enum Cause
    {
    }
}
