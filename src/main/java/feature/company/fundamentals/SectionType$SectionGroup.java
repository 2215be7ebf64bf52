/*
 * A Section built from a group's DescriptionTag, whose type is looked up from that tag.
 */
package feature.company.fundamentals;

import trader.common.tag.DescriptionTag;

public class SectionType$SectionGroup extends Section
{

    SectionType$SectionGroup(DescriptionTag group) {
        super(group);
    }

}
