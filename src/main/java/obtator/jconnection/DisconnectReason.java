package obtator.jconnection;

import obtator.trader.common.url.Server;

/**
 * Where a disconnect report names no connection of its own: the default server stands for it.
 */
public class DisconnectReason {
    public static final Endpoint DEFAULT = new HostAddress(Server.DEFAULT.getHost(), Server.DEFAULT.getPort());
}
