/*
 * Holds a server address either as a parsed host and port or as the "useccphost" placeholder,
 * which has no endpoint. equals and hashCode both use the address text, so "host:80" built by
 * either constructor compares equal. The shared CCP_SITE instance is created at class load; if
 * that fails, the error is logged and CCP_SITE is null.
 */
package jconnection.service;

import java.net.MalformedURLException;

import jutils.StringUtils;

/** Parsed (host, port) pair, or the "useccphost" placeholder that stands
 *  for the CCP host itself. */
public final class ServerEntry {
    public static final ServerEntry CCP_SITE = createCcpSite();
    public static final String USE_CCP_HOST = "useccphost";
    private static final int MAX_PORT = 65535;
    private final obtator.jconnection.HostAddress endpoint;
    private final String address;

    public boolean requiresCcp() {
        return "useccphost".equalsIgnoreCase(address);
    }

    public obtator.jconnection.HostAddress getAddress() {
        // With DataMode.mode 0 callers get a copy of the endpoint, or null for the placeholder.
        return DataMode.mode == 0 ? (endpoint != null ? endpoint.copy() : null) : endpoint;
    }

    public ServerEntry( String address) throws MalformedURLException {
        // The placeholder is matched case-sensitively here while requiresCcp and isCcpHostName
        // ignore case, so "USECCPHOST" goes to parseEndpoint and throws MalformedURLException
        // because it has no colon.
        this.endpoint = "useccphost".equals(address) ? null : parseEndpoint(address);
        this.address = address;
    }

    public ServerEntry( String host, int port) {
        this.endpoint = "useccphost".equals(host) ? null : new obtator.jconnection.HostAddress(host, port);
        this.address = "useccphost".equals(host) ? "useccphost" : host + ":" + port;
    }

    private static ServerEntry createCcpSite() {
        try {
            return new ServerEntry("useccphost");
        } catch (Exception e) {
            StringUtils.logError(e);
            return null;
        }
    }

    public static boolean isCcpHostName( String name) {
        return "useccphost".equalsIgnoreCase(name);
    }

    private obtator.jconnection.HostAddress parseEndpoint( String address) throws MalformedURLException {
        // Splits at the first colon, which needs text on both sides, and the port must parse as an
        // int from 1 to 65535. "h:0", "h:x" and "a:b:80" throw "Port is not valid", while ":80"
        // and "h:" throw "Invalid site address".
        int index = address.indexOf(":");
        if (index > 0 && index < address.length() - 1) {
            String ip = address.substring(0, index);
            int port_num;
            try {
                port_num = Integer.parseInt(address.substring(index + 1));
            } catch (Exception ex) {
               throw new MalformedURLException("Port is not valid:" + address);
            }
            if (port_num > 0 && port_num <= 65535) {
                return new obtator.jconnection.HostAddress(ip, port_num);
            }
            throw new MalformedURLException("Port is not valid:" + address);
        }
        throw new MalformedURLException("Invalid site address:" + address);
    }

    @Override
    public int hashCode() {
        return address.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        boolean r;
        if (DataMode.mode == 0) {
            if (other == this) return true;
        }
        r = other instanceof ServerEntry;
        if (DataMode.mode == 0 && !r) return false;
        r = StringUtils.safeEquals(address, ((ServerEntry) other).address);
        return r;
    }

    @Override
    public String toString() {
        return address;
    }
}
