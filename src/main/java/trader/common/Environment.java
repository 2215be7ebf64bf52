package trader.common;

import obtator.trader.common.url.UrlFactory;

/**
 * The environment the session runs in and the broker's servers it uses.
 */
public class Environment {
    /** The environment of this session. */
    public static final Environment CURRENT = new Environment();

    private final WebServer server = new WebServer();

    public WebServer getServer() {
        return server;
    }

    /**
     * The broker's web server. Its address is the "jts.web.base" setting that the program's other
     * web addresses use too (this machine unless set).
     */
    public static class WebServer {
        /** The address that paths on the server (starting with "/") are appended to. */
        public String getBaseUrl() {
            String base = UrlFactory.getInstance().createUrl("");
            return base.endsWith("/") ? base.substring(0, base.length() - 1) : base;
        }
    }
}
