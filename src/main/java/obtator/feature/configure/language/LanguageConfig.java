package obtator.feature.configure.language;

/**
 * Where the language bundles are found: with the application's own classes.
 */
public class LanguageConfig {
    private static final String BASE_BUNDLE = "ji18n/Language.properties";

    private LanguageConfig() {
    }

    public static boolean hasLanguageResources(ClassLoader cl) {
        return cl != null && cl.getResource(BASE_BUNDLE) != null;
    }

    /**
     * A loader that finds the bundles, for a context loader that does not.
     */
    public static ClassLoader withLanguageResources(ClassLoader cl) {
        return LanguageConfig.class.getClassLoader();
    }
}
