package pelbetec;

import feature.selector.FeatureRule;

import trader.common.tag.DescriptionTag;

/**
 * A hotkey a module adds to the hotkey configuration: the contexts it is offered in (a bit mask),
 * its label, the category it is listed under, the action it runs and the feature that action needs.
 */
public class HotkeyEntry {
    private final int contexts;
    private final DescriptionTag tag;
    private final HotkeyCategory category;
    private final Class actionClass;
    private final FeatureRule feature;

    public HotkeyEntry(int contexts, DescriptionTag tag, HotkeyCategory category, Class actionClass, FeatureRule feature) {
        this.contexts = contexts;
        this.tag = tag;
        this.category = category;
        this.actionClass = actionClass;
        this.feature = feature;
    }

    /** An entry labelled by its language key. */
    public HotkeyEntry(int contexts, String key, HotkeyCategory category, Class actionClass, FeatureRule feature) {
        this(contexts, new DescriptionTag(key), category, actionClass, feature);
    }
}
