package feature.company.fundamentals.types;

import feature.company.fundamentals.FundamentalsSection;
import feature.company.fundamentals.Section;
import feature.company.fundamentals.SectionType;

import trader.common.tag.TagConstants;

/**
 * The summary's row of an active fundamentals section: its name, and its section's type and feature.
 * A similar-products section shows its icon, with its description as the tooltip, and offers to
 * configure its scan.
 */
public class SectionFeature extends FundamentalsItem {
    private final FundamentalsSection section;

    public SectionFeature(FundamentalsSection section) {
        super(section.getType(), section.getType().getSectionType() == SectionType.SIMILAR_PRODUCTS ? TagConstants.ICON_TAG : null,
                section.getName(), section instanceof Section ? ((Section) section).getDescription() : null, section.getKey());
        this.section = section;
    }

    public FundamentalsSection getSection() {
        return section;
    }
}
