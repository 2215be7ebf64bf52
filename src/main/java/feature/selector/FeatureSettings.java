package feature.selector;

/**
 * Display choices of the session's feature configuration: whether the configuration tree shows
 * its button bar (the tree's menu button).
 */
public class FeatureSettings {
    private Boolean buttonBarVisible;

    /**
     * The choice made with setButtonBarVisible; the given default while none was made.
     */
    public boolean isButtonBarVisible(boolean defaultValue) {
        return buttonBarVisible == null ? defaultValue : buttonBarVisible.booleanValue();
    }

    public void setButtonBarVisible(boolean visible) {
        buttonBarVisible = Boolean.valueOf(visible);
    }
}
