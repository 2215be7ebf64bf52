package trader.order.confirm;

public class ControlFlags {
    /** A static flag the confirmation dialog reads; the branches that test it stay as they are. */
    public static boolean enabled;
}
