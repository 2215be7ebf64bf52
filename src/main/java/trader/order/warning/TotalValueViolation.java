package trader.order.warning;

public class TotalValueViolation
{
    public static enum Cause
    {
    }
}
