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

    /** The gateway's start sets it, before the settings are read (their file is ibg.xml then). */
    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
