package feature.configure.plugins.generic;

/**
 * Configuration keys that windows listen on for changes of their settings page.
 */
public class Settings {
    /** The charts page of the configuration. */
    public static final String CHART = GenericConfigNode.CHARTS;
}
