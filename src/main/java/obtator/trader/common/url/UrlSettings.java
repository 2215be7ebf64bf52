package obtator.trader.common.url;

/**
 * Whether the user's own web addresses are in use: the system property jts.url.custom=true
 * turns them on.
 */
public class UrlSettings {
    private static final UrlSettings INSTANCE = new UrlSettings();

    public static UrlSettings getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return Boolean.getBoolean("jts.url.custom");
    }
}
