package feature.description;

import trader.common.tag.DescriptionTag;

/**
 * One line of a contract description: a labelled value, a header, a note or a group of legs.
 */
public abstract class DescriptionEntry {
    private final DescriptionTag label;

    protected DescriptionEntry(DescriptionTag label) {
        this.label = label;
    }

    public DescriptionTag getLabel() {
        return label;
    }

    public DescriptionTag getInfo() {
        return label;
    }

    public DescriptionEntry[] getLegs() {
        return new DescriptionEntry[0];
    }

    public boolean isCombo() {
        return false;
    }
}
