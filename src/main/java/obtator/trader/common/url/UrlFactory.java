package obtator.trader.common.url;

/**
 * Makes web addresses on the web server; the system property jts.web.base sets its base
 * (http://localhost when unset).
 */
public class UrlFactory {
    private static final UrlFactory INSTANCE = new UrlFactory();

    public static UrlFactory getInstance() {
        return INSTANCE;
    }

    /** The address of the path on the web server. */
    public String createUrl(String path) {
        String base = System.getProperty("jts.web.base", "http://localhost");
        if (base.endsWith("/") && path.startsWith("/"))
            return base + path.substring(1);
        return base + path;
    }
}
