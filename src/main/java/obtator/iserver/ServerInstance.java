/*
 * Picks the process-wide ServerBridge on the first call and reuses it afterwards: a server
 * implementation loaded by reflection when both AppFlags checks pass, otherwise, or if loading
 * throws, a NullServerBridge.
 */
package obtator.iserver;

import obtator.jutils.AppFlags;

public class ServerInstance {
    private static ServerBridge bridge = null;
    public static boolean available = false;

    public static ServerBridge getBridge() {
        if (bridge == null) {
            try {
                if (AppFlags.isServerBuild() && AppFlags.isServerEnabled()) {
                    bridge = (ServerBridge) Class.forName("server.ServerBridgeImpl").newInstance();
                }
            } catch (Exception e) {
            }
            if (bridge == null) {
                bridge = new NullServerBridge();
            }
        }
        return bridge;
    }
}
