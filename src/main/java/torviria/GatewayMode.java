package torviria;

/**
 * Whether the process runs as the gateway; the same switch as obtator.torviria.GatewayMode.
 */
public class GatewayMode
{
    private GatewayMode()
    {
    }

    public static boolean isGateway()
    {
        return obtator.torviria.GatewayMode.isEnabled();
    }
}
