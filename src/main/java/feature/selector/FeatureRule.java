package feature.selector;

import trader.common.IconKey;

/**
 * One entry of the feature catalogue: the name shown to the user, the key the feature is
 * stored and looked up under, its icon and its help topic.
 */
public class FeatureRule {
    private final String name;
    private final String key;
    private final IconKey icon;
    private final String helpTopic;
    private final boolean[] options;

    public FeatureRule(String name, String key, IconKey icon, String helpTopic, boolean... options) {
        this.name = name;
        this.key = key;
        this.icon = icon;
        this.helpTopic = helpTopic;
        this.options = options;
    }

    public String getKey() {
        return key;
    }

    /**
     * The key under which menus offer the feature.
     */
    public String getMenuKey() {
        return key;
    }

    public String value() {
        return key;
    }

    public String getName() {
        return name;
    }

    public String title() {
        return name;
    }

    public String toString() {
        return name;
    }

    /**
     * The icon of a top-level group of the catalogue; other rules have none.
     */
    public IconKey getIcon() {
        return icon;
    }
}
