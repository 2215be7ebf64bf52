package feature.selector;

/**
 * Display choices of the session's feature configuration: whether the configuration tree shows
 * its button bar (the tree's menu button).
 */
public class FeatureSettings {
    /**
     * No choice is made in this program: the given default.
     */
    public boolean isButtonBarVisible(boolean defaultValue) {
        return defaultValue;
    }
}
