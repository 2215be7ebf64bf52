package obtator.trader.common.url;

import java.net.InetAddress;

/**
 * Host name checks.
 */
public class UrlHelper {
    private UrlHelper() {
    }

    /**
     * True for a host in a private or link-local network; a host that cannot be resolved is not.
     */
    public static boolean isLanHost(String host) {
        try {
            InetAddress address = InetAddress.getByName(host);
            return address.isSiteLocalAddress() || address.isLinkLocalAddress();
        } catch (Exception e) {
            return false;
        }
    }
}
