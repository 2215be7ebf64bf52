package feature.company.fundamentals;

import trader.common.tag.DescriptionTag;
import trader.common.tag.TagConstants;

/** The kind of a fundamentals section; the sections dialog lists each kind under its own header. */
public enum SectionType {
    FUNDAMENTALS(TagConstants.FUNDAMENTALS),
    SIMILAR_PRODUCTS(TagConstants.SIMILAR_PRODUCTS);

    private final DescriptionTag tag;
    private SectionType$SectionGroup group;

    private SectionType(DescriptionTag tag) {
        this.tag = tag;
    }

    /** The tag the header of the kind shows. */
    public DescriptionTag tag() {
        return tag;
    }

    /** The header row of the kind in the sections dialog; made once and shared. */
    public synchronized SectionType$SectionGroup getOrCreateGroup() {
        if (group == null) {
            group = new SectionType$SectionGroup(tag);
        }
        return group;
    }
}
