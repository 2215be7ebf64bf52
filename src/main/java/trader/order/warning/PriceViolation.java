package trader.order.warning;

public class PriceViolation
{
    /** Why a price check failed: the price is too far off (VALUE), or there was no data to check it. */
    public static enum Cause
    {
        VALUE, NO_DATA;

        /** A static flag the order warnings read; the branches that test it stay as they are. */
        public static boolean flag;
    }
}
