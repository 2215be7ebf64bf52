package trader.alert;

public class AlertCommand {
    /** A static flag the alert builder reads; the branches that test it stay as they are. */
    public static boolean flag;
}
