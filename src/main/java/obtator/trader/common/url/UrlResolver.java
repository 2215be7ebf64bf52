package obtator.trader.common.url;

/**
 * Tells which server environment is in use: the system property jts.url.type names it
 * (PRODUCTION, TEST or DEV; PRODUCTION when unset).
 */
public class UrlResolver {
    private static final UrlResolver INSTANCE = new UrlResolver();

    public static UrlResolver get() {
        return INSTANCE;
    }

    public UrlType current() {
        String name = System.getProperty("jts.url.type");
        if (name != null) {
            try {
                return UrlType.valueOf(name.trim().toUpperCase());
            } catch (IllegalArgumentException e) {
                // an unknown name means the production environment
            }
        }
        return UrlType.PRODUCTION;
    }
}
