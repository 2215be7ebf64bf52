package feature.description;

import obtator.ji18n.Language2;

import trader.common.tag.DescriptionTag;

/**
 * A labelled value of a description, with an optional second value (shown as a detail).
 */
public class ValueEntry extends DescriptionEntry {
    private final Object[] values;

    public ValueEntry(DescriptionTag label, Object value) {
        super(label);
        this.values = new Object[] {value};
    }

    public ValueEntry(DescriptionTag label, Object value, Object detail) {
        super(label);
        this.values = new Object[] {value, detail};
    }

    public Object getValue() {
        return values[0];
    }

    public Object[] getValues() {
        return values;
    }

    public DescriptionTag getDescriptor() {
        return getLabel();
    }

    /**
     * The glossary text the language bundle holds for the key, or null.
     */
    public String getGlossary(String key) {
        return Language2.getStringOrNull(key + "_Glossary");
    }
}
