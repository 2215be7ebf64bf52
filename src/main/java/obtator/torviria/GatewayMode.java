package obtator.torviria;

/**
 * Whether the process runs as the gateway rather than the workstation.
 */
public class GatewayMode {
    private static boolean enabled;

    private GatewayMode() {
    }

    public static boolean isEnabled() {
        return enabled;
    }
}
