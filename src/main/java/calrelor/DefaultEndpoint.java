package calrelor;

import belvalio.IniFile;

import obtator.belvalio.JtsSettings;
import obtator.trader.common.url.Server;

/**
 * The endpoint the gateway connects to when no other server is chosen: the peer ("host:port") of
 * jts.ini's Communication section, where the login dialog stores it, else the default server.
 */
public class DefaultEndpoint {

    private static String peer() {
        String peer = IniFile.readSetting(JtsSettings.COMMUNICATION_SECTION, JtsSettings.PEER_KEY, null);
        return peer == null ? "" : peer.trim();
    }

    public static String getHost() {
        String peer = peer();
        int colon = peer.lastIndexOf(':');
        String host = colon < 0 ? peer : peer.substring(0, colon);
        return host.length() == 0 ? Server.DEFAULT.getHost() : host;
    }

    public static int getPort() {
        String peer = peer();
        int colon = peer.lastIndexOf(':');
        if (colon >= 0) {
            try {
                return Integer.parseInt(peer.substring(colon + 1).trim());
            } catch (NumberFormatException e) {
                // not a number: the default server's port
            }
        }
        return Server.DEFAULT.getPort();
    }
}
