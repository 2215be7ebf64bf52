package feature.description;

import trader.common.tag.DescriptionTag;

public class EntryGroup {
    public EntryGroup(DescriptionTag id) {
    }
}
